/*
 * View contract of the login-password change: an error text or a success callback.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ChangeLoginPwdContract {
    interface ChangeLoginPwdContractView extends IView {
        void showError(String message);

        void onPasswordChanged();
    }
}
