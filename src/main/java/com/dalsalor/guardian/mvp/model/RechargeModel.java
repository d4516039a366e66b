package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.contract.balance.BalanceModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class RechargeModel extends BaseModel implements BalanceModel {
    private Gson gson;
    private Application application;

    public RechargeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> getBalance(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getAppBalance(token);
    }

    @Override
    public Observable<BaseResult> recharge2(String token, String amount, String paytype) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).recharge(token, "" + AppConfig.channel, "1", amount, paytype);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
