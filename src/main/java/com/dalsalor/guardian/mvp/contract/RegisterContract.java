/*
 * Adapts LoginContract.LoginView to the register screen: errors go straight to showMessage,
 * startCountdown to startCountDown, and onLoginSuccess to onRegisterSuccess. The screen must
 * implement startCountDown, onRegisterSuccess and showSuccessMessage; the rest have defaults.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.LoginResult;

/** RegisterActivity's view: LoginPresenter2's LoginView under the names the screen gives them. */
public interface RegisterContract {
    interface LoginView extends LoginContract.LoginView {
        void startCountDown();

        void onRegisterSuccess(LoginResult result);

        /** Success toast. */
        void showSuccessMessage(String message);

        /**
         * Error text takes the same showMessage path as any other message on this screen.
         */
        @Override
        default void showError(String message) {
            showMessage(message);
        }

        @Override
        default void startCountdown() {
            startCountDown();
        }

        @Override
        default void onLoginSuccess(LoginResult result) {
            onRegisterSuccess(result);
        }
    }
}
