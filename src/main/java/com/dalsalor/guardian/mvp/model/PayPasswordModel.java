/*
 * Sends payment-password changes to CommonService. payPasswordEdit replaces an existing payment
 * password when given the old one, and resetPayPassword sets a new one from only the user id. Both
 * return the service's Observable directly, with no caching.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PayPasswordContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Describe: 支付密码
 */
public class PayPasswordModel extends BaseModel implements PayPasswordContract.Model {
    private Gson gson;
    private Application application;

    public PayPasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> payPasswordEdit(String id,String oldpwd,String newpwd) {
        // Arguments keep their order: user id, then old password, then new password.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userPaypwdEdit(id,oldpwd,newpwd);
    }

    @Override
    public Observable<BaseResult> resetPayPassword(String appUserId, String payPwd) {
        // No old password is sent on this path, only the user id and the new payment password.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUserPaypwd(appUserId, payPwd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
