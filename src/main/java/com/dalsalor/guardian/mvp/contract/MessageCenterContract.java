/*
 * Adapts MessageCenterView to the message-center screen: the screen implements close, navigateTo,
 * showError and onDataRefreshed, and the defaults send IView navigation and the empty-list
 * callback to them.
 */
package com.dalsalor.guardian.mvp.contract;

import android.content.Intent;

/** MessageCenterActivity's view: MessagePresenter's MessageCenterView under the names the screen gives them. */
public interface MessageCenterContract {
    interface MessageCenterView extends com.dalsalor.guardian.mvp.contract.message.MessageCenterView {
        void close();

        void navigateTo(Intent intent);

        void showError(String message);

        void onDataRefreshed();

        @Override
        default void launchActivity(Intent intent) {
            navigateTo(intent);
        }

        @Override
        default void killMyself() {
            close();
        }

        /**
         * An empty result reaches the screen as onDataRefreshed; no separate empty hook exists
         * here.
         */
        @Override
        default void showEmpty() {
            onDataRefreshed();
        }
    }
}
