/*
 * Requests a recharge order and the current balance for the signed-in user through the model,
 * reading the user id from GuardianApplication.getUserData() at the start of each call. A result
 * code of 0 counts as success. On success, recharge hands the returned data to payWithAlipay, and
 * refreshBalance writes the returned balance into the matching local user row through UserManager
 * before showing it. Any other code shows the returned data as a message. A stream error prints
 * its stack trace and shows a fixed network message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.BalanceContract.BalanceModel;
import com.dalsalor.guardian.mvp.contract.BalanceContract.BalanceView;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.UserDataBeanDao;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the balance screen. It uses the same threading as the other presenters: subscribe
 * on Schedulers.io() and observe on the main thread.
 */
public class BalancePresenter extends BasePresenter<BalanceModel, BalanceView> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private ImageLoader mImageLoader;

    /**
     * Model and view go to BasePresenter, which exposes them as mModel and mRootView for the
     * request methods below.
     */
    public BalancePresenter(BalanceModel model, BalanceView rootView, RxErrorHandler handler,
                            Application application, ImageLoader imageLoader,
                            AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the four stored collaborators are cleared so that
        // the presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 平台币充值
     */
    public void recharge(String amount) {
        // getUserData() is dereferenced without a check, so a current user must exist before
        // recharge is called. amount is passed through without validation.
        String userId = GuardianApplication.getUserData().getId();
        // The literal "0" is sent as the first model argument on every call.
        mModel.recharge("0", userId, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {
                        // The server's data field carries either the payment payload (code 0) or
                        // the text shown to the user (any other code), and it is passed on
                        // unchanged in both cases.
                        if (stringBaseResult.getCode() == 0) {
                            mRootView.payWithAlipay(stringBaseResult.getData());
                        } else {
                            mRootView.showMessage(stringBaseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * userId is final so that the success callback can find the local row of the same user whose
     * balance was requested.
     */
    public void refreshBalance() {
        final String userId = GuardianApplication.getUserData().getId();
        mModel.getBalance(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {
                        if (stringBaseResult.getCode() == 0) {
                            // A new UserManager is made per response, and the query selects the
                            // local row whose Id equals userId; unique() gives null when none
                            // matches.
                            UserManager userManager = new UserManager();
                            UserDataBean userData = userManager.getQueryBuilder().where(UserDataBeanDao.Properties.Id.eq(userId)).build().unique();
                            // With no matching row the balance is still shown, but nothing is
                            // stored locally.
                            if (userData != null) {
                                userData.setBalance(stringBaseResult.getData());
                                userManager.update(userData);
                            }
                            mRootView.showBalance(stringBaseResult.getData());
                        } else {
                            mRootView.showMessage(stringBaseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mRootView.showMessage("网络异常");
                    }
                });
    }
}
