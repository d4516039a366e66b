/*
 * View contract of the pay-password change: an error text or a success callback.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ChangePayPwdContract {
    interface ChangePayPwdContractView extends IView {
        void showError(String message);

        void onPasswordChanged();
    }
}
