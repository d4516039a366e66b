/*
 * Groups two separate view contracts and one model: View serves the password login, LoginView and
 * LoginModel the SMS-code registration. Both views receive onLoginSuccess with a LoginResult, so
 * registration ends with the same result type as a login.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Log in (View, LoginPresenter) and register with an SMS code (LoginView, LoginModel: LoginPresenter2).
 */
public class LoginContract {
    public interface View extends IView {
        void onLoginSuccess(LoginResult result);

        /** Success toast. */
        void showSuccessMessage(String message);
    }

    /**
     * RegisterContract.LoginView maps these names onto the registration screen's own.
     */
    public interface LoginView extends IView {
        void showError(String message);

        void startCountdown();

        void onLoginSuccess(LoginResult result);
    }

    public interface LoginModel extends IModel {
        Observable<BaseResult<String>> sendVerifyCode(String phone);

        /** Registers: phone, channel id, encrypted password, SMS code. */
        Observable<LoginResult> register(String phone, String cid, String password, String code);
    }
}
