/*
 * Each call answers a raw BaseResult the caller must check. The reset takes the mobile number, the
 * new password and the code from getVerifyCode, while changeLoginPwd needs the user id and the old
 * password instead.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/** Login-password calls: the reset SMS code, the reset, and the change of a signed-in user's password. */
public interface PasswordResetContract {
    interface Model extends IModel {
        Observable<BaseResult> getVerifyCode(String mobile);

        Observable<BaseResult> resetPassword(String mobile, String password, String code);

        Observable<BaseResult> changeLoginPwd(String appUserId, String oldPwd, String newPwd);
    }
}
