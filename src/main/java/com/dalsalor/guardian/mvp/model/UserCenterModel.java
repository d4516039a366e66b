/*
 * Serves the user-center screen with two uncached requests forwarded to CommonService: the
 * channel's user-service data by cid, and the balance by userId. Each call fetches the Retrofit
 * service afresh and returns its Observable untouched.
 */
package com.dalsalor.guardian.mvp.model;

import com.dalsalor.guardian.mvp.contract.UserCenterContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class UserCenterModel extends BaseModel implements UserCenterContract.Model {

    public UserCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserServiceResult> getUserService(String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid);
    }

    @Override
    public Observable<BaseResult> getBalance(String userId) {
        // This is the same getAppBalance call that the recharge and withdrawal models make.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(userId);
    }
}
