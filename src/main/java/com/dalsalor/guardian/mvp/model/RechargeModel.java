/*
 * Reads a user's balance and starts a recharge, each as a direct CommonService request with no
 * caching. The recharge also adds the app-wide AppConfig.channel value and a fixed argument to
 * what the caller supplies.
 */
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
    public Observable<BaseResult> getBalance(String userId) {
        // The balance is requested fresh on every call, since nothing here is cached.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getAppBalance(userId);
    }

    @Override
    public Observable<BaseResult> recharge(String pid, String userId, String amount) {
        // Concatenating with an empty string turns AppConfig.channel into text whatever its type,
        // and the fixed "1" is sent in the third position. The amount travels as the caller's
        // string, with no parsing or range check.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).recharge(pid, "" + AppConfig.channel, "1", userId, amount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // Fields are cleared after the base class has run its own teardown.
        this.application = null;
    }
}
