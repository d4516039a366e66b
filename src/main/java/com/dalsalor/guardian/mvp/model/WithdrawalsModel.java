/*
 * Implements the withdrawal screen's requests: submit a withdrawal, read the balance and list past
 * withdrawals by page. Each is forwarded unchanged to a CommonService call through service().
 * Nothing is cached, so every subscription makes a fresh request.
 */
package com.dalsalor.guardian.mvp.model;

import com.dalsalor.guardian.mvp.contract.WithdrawalsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WithdrawalsModel extends BaseModel implements WithdrawalsContract.Model {

    public WithdrawalsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResult> withdraw(String cid, String phone, String appuserid, String money, String alipayname,
                                           String nickname, String paypwd) {
        // Money and paypwd go out as plain strings in this order; this method checks neither the
        // amount nor the password.
        return service().appwithdrawals(cid, phone, appuserid, money, alipayname, nickname, paypwd);
    }

    @Override
    public Observable<BaseResult> getBalance(String appuserid) {
        return service().getAppBalance(appuserid);
    }

    @Override
    public Observable<WithdrawalsListResult> getWithdrawals(String appuserid, String page) {
        // page is a string and is passed on exactly as the caller formats it.
        return service().appwithdrawalslist(appuserid, page);
    }
}
