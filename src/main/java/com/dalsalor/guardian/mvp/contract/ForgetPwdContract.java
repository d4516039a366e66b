/*
 * The view declares only the countdown start and a success toast beyond IView.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IView;

/** Forgotten password: SMS code, then a new password. */
public interface ForgetPwdContract {
    interface ForgetPwdView extends IView {
        void startCountDown();

        /** Success toast. */
        void showSuccessMessage(String message);
    }
}
