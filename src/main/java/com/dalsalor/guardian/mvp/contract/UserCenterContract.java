/*
 * Contract of the user-center tab: the model loads service contacts by cid and the balance by user
 * id, and the view shows them or a toast. showBalance takes a plain string, so the value must be
 * taken out of getBalance's BaseResult first.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 我的 (UserCenterPresenter).
 */
public interface UserCenterContract {
    interface UserCenterView extends IView {
        void showToast(String message);

        void showServiceData(UserServiceResult.DataBean data);

        void showBalance(String balance);
    }

    interface Model extends IModel {
        Observable<UserServiceResult> getUserService(String cid);

        Observable<BaseResult> getBalance(String userId);
    }
}
