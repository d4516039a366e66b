/*
 * Issues the account-password requests for the reset screen: requesting a verification code for a
 * mobile number, resetting the password with that code, and changing a signed-in user's password
 * by user id. Each method forwards its arguments to CommonService unchanged and returns the
 * uncached Observable.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PasswordResetContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Describe: 忘记密码
 */
public class PasswordResetModel extends BaseModel implements PasswordResetContract.Model {
    private Gson gson;
    private Application application;

    public PasswordResetModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> getVerifyCode(String mobile) {
        // The second argument is fixed to "2" for every code request made by this model.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(mobile, "2");
    }

    @Override
    public Observable<BaseResult> resetPassword(String mobile, String password, String code) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).resetPassword(mobile, password, code);
    }

    @Override
    public Observable<BaseResult> changeLoginPwd(String appUserId, String oldPwd, String newPwd) {
        // Unlike resetPassword, this path takes the user's id and current password instead of a
        // mobile number and verification code.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userPasswordEdit(appUserId, oldPwd, newPwd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
