/*
 * Checks the form on the device in a fixed order and stops at the first failure, showing its
 * message. Only when all checks pass are the old and new passwords, each RSA-encrypted with
 * RsaEncryptor.KEY, sent for appUserId; code 0 then calls onPasswordChanged and any other code
 * shows the server's text.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.Validator;
import com.dalsalor.guardian.app.utils.rsa.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.ChangeLoginPwdContract;
import com.dalsalor.guardian.mvp.contract.PasswordResetContract;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Change the login password: the old one typed must hash to the one stored at login. */
public class ChangeLoginPwdPresenter extends BasePresenter<PasswordResetContract.Model, ChangeLoginPwdContract.ChangeLoginPwdContractView> {

    public ChangeLoginPwdPresenter(PasswordResetContract.Model model, ChangeLoginPwdContract.ChangeLoginPwdContractView view) {
        super(model, view);
    }

    public void changeLoginPwd(String appUserId, String storedPwd, String oldPwd, String newPwd, String newPwd2) {
        // storedPwd must already be in the form PreferenceUtils.hash produces, because the typed
        // old password is hashed before the compare; a wrong old password never reaches the
        // server.
        if (!storedPwd.equals(PreferenceUtils.hash(oldPwd))) {
            mRootView.showError("原密码错误");
        } else if (!Validator.isPasswordValid(newPwd)) {
            mRootView.showError("密码只能是6-16位的字符、数字和下划线");
        } else if (!newPwd.equals(newPwd2)) {
            mRootView.showError("请确认输入的密码一致");
        } else {
            mModel.changeLoginPwd(appUserId, RsaEncryptor.encrypt(oldPwd, RsaEncryptor.KEY), RsaEncryptor.encrypt(newPwd, RsaEncryptor.KEY))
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
