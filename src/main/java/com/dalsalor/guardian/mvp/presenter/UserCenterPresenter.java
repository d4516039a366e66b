/*
 * Makes two independent requests, each on an IO thread with its result handled on the main thread:
 * getServiceInfo passes the channel's contact data to the view, and getBalance refreshes the
 * signed-in user's balance.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.UserCenterContract;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的: customer-service info and, for a logged-in user, the balance (stored before it is shown,
 * since the view re-reads the stored user).
 */
public class UserCenterPresenter extends BasePresenter<UserCenterContract.Model, UserCenterContract.UserCenterView> {

    public UserCenterPresenter(UserCenterContract.Model model, UserCenterContract.UserCenterView view) {
        super(model, view);
    }

    public void getServiceInfo(String cid) {
        mModel.getUserService(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0 && result.getData() != null) {
                        mRootView.showServiceData(result.getData());
                    } else {
                        mRootView.showToast("获取客服信息失败");
                    }
                }, Throwable::printStackTrace);
    }

    public void getBalance() {
        final UserDataBean user = GuardianApplication.getUserData();
        // A guest has no balance to load, so nothing is requested.
        if (user == null) {
            return;
        }
        mModel.getBalance(user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // String.valueOf turns a null data into the text "null", which then reaches
                    // the toast or the stored balance.
                    String data = String.valueOf(result.getData());
                    if (result.getCode() == 0) {
                        // The same user instance that was read before the request is changed and
                        // written back through UserManager.update.
                        user.setBalance(data);
                        new UserManager().update(user);
                        mRootView.showBalance(data);
                    } else {
                        mRootView.showToast(data);
                    }
                }, throwable -> mRootView.showToast("网络异常"));
    }
}
