package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PasswordResetContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

/**
 * Describe: 忘记密码
 */
public class PasswordResetModel extends a_2 implements PasswordResetContract.Model {
    private d gson;
    private Application application;

    public PasswordResetModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> getVerifyCode2(String mobile) {
        // The second argument is fixed at "2" for every request from this screen; the mobile
        // number is passed as given.
        Observable<BaseResult> result = a.a(CommonService.class).getVerifyCode(mobile, "2");
        return result;
    }

    @Override
    public Observable<BaseResult> resetPassword2(String mobile, String password, String repeatpwd) {
        // password and repeatpwd are forwarded as-is; nothing here checks that they match.
        Observable<BaseResult> result = a.a(CommonService.class).resetPassword(mobile, password, repeatpwd);
        return result;
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
