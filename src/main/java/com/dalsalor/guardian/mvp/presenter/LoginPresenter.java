/*
 * Sends the phone as typed and the password RSA-encrypted with RsaEncryptor.KEY on an IO thread.
 * On the main thread, it then either stores and announces the user or shows the failure.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.utils.rsa.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.jess.arms.mvp.BasePresenter;

import org.simple.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Log in with phone and password; the user is stored and "login_result_data" posted, as on registering. */
public class LoginPresenter extends BasePresenter<com.dalsalor.guardian.mvp.contract.login.LoginContract, LoginContract.View> {

    public LoginPresenter(com.dalsalor.guardian.mvp.contract.login.LoginContract model, LoginContract.View view) {
        super(model, view);
    }

    public void login(String phone, String password) {
        mModel.login(phone, RsaEncryptor.encrypt(password, RsaEncryptor.KEY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        UserManager userManager = new UserManager();
                        // Deleting every stored user before the insert leaves exactly one row: the
                        // user who just signed in.
                        userManager.deleteAll();
                        userManager.insert(result.getData());
                        // The event is posted before onLoginSuccess, so subscribers to this tag
                        // get the user before the screen reacts.
                        EventBus.getDefault().post(result.getData(), "login_result_data");
                        mRootView.onLoginSuccess(result);
                    } else {
                        // Failures show getMsg, whereas most other presenters here show getData.
                        mRootView.showMessage(result.getMsg());
                    }
                }, throwable -> mRootView.showMessage("网络异常"));
    }
}
