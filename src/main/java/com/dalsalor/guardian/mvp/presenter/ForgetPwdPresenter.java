/*
 * Two calls, in order: sendVerifyCode asks the model for an SMS code for the phone, and
 * resetPassword then sends the phone, the new password RSA-encrypted with RsaEncryptor.KEY and the
 * code as typed. Both run on an IO thread, report on the main thread and show a fixed network
 * message when the request throws.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.utils.Validator;
import com.dalsalor.guardian.app.utils.rsa.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.ForgetPwdContract;
import com.dalsalor.guardian.mvp.contract.PasswordResetContract;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Forgotten password: an SMS code for the phone, then the new password with that code. */
public class ForgetPwdPresenter extends BasePresenter<PasswordResetContract.Model, ForgetPwdContract.ForgetPwdView> {

    public ForgetPwdPresenter(PasswordResetContract.Model model, ForgetPwdContract.ForgetPwdView view) {
        super(model, view);
    }

    public void sendVerifyCode(String phone) {
        mModel.getVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        // The countdown starts only on code 0, so no countdown runs after a failed
                        // request.
                        mRootView.startCountDown();
                        mRootView.showSuccessMessage(result.getData());
                    } else {
                        mRootView.showMessage(result.getData());
                    }
                }, throwable -> mRootView.showMessage("网络异常"));
    }

    public void resetPassword(String phone, String password, String code) {
        // The password is checked on the device first; an invalid one returns before any request
        // is made.
        if (!Validator.isPasswordValid(password)) {
            mRootView.showMessage("密码只能是6-16位的字符、数字和下划线");
            return;
        }
        mModel.resetPassword(phone, RsaEncryptor.encrypt(password, RsaEncryptor.KEY), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        mRootView.showSuccessMessage(result.getData());
                        // The success message is shown before the screen closes itself.
                        mRootView.killMyself();
                    } else {
                        mRootView.showMessage(result.getData());
                    }
                }, throwable -> mRootView.showMessage("网络异常"));
    }
}
