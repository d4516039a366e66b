/*
 * Checks only the new password on the device, then sends the old and new passwords, each
 * RSA-encrypted with RsaEncryptor.KEY, for appUserId. Code 0 calls onPasswordChanged, other codes
 * show the server's text, and a thrown error shows a fixed network message.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.utils.rsa.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.ChangePayPwdContract;
import com.dalsalor.guardian.mvp.contract.PayPasswordContract;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Change the pay password; the server checks the old one. */
public class ChangePayPwdPresenter extends BasePresenter<PayPasswordContract.Model, ChangePayPwdContract.ChangePayPwdContractView> {

    public ChangePayPwdPresenter(PayPasswordContract.Model model, ChangePayPwdContract.ChangePayPwdContractView view) {
        super(model, view);
    }

    public void changePayPwd(String appUserId, String oldPwd, String newPwd, String newPwd2) {
        // The length bounds are inclusive: 5 characters is rejected, 6 and 16 pass, and 17 is
        // rejected. Unlike the login-password form, there is no character check.
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            mRootView.showError("请输入6-16位密码");
        } else if (!newPwd.equals(newPwd2)) {
            mRootView.showError("请确认输入的密码一致");
        } else {
            // oldPwd is not checked on the device at all.
            mModel.payPasswordEdit(appUserId, RsaEncryptor.encrypt(oldPwd, RsaEncryptor.KEY), RsaEncryptor.encrypt(newPwd, RsaEncryptor.KEY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getCode() == 0) {
                            mRootView.onPasswordChanged();
                        } else {
                            mRootView.showError(result.getData());
                        }
                    }, throwable -> mRootView.showError("网络异常"));
        }
    }
}
