/*
 * Maps the nickname presenter's showSuccess onto the screen's onNicknameChanged; showError is the
 * screen's own error hook.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.contract.nickname.NickNameView;

/** NickNameActivity's view: NickNamePresenter's NickNameView under the names the screen gives them. */
public interface NickNameContract {
    interface View extends NickNameView {
        void showError(String message);

        void onNicknameChanged();

        @Override
        default void showSuccess() {
            onNicknameChanged();
        }
    }
}
