package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PayPasswordContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

/**
 * Describe: 支付密码
 */
public class PayPasswordModel extends a_2 implements PayPasswordContract.Model {
    private d gson;
    private Application application;

    public PayPasswordModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> payPasswordEdit(String id,String oldpwd,String newpwd) {
        Observable<BaseResult> result = a.a(CommonService.class).userPaypwdEdit(id,oldpwd,newpwd);
        return result;
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
