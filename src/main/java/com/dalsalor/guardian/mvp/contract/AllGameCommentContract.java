/*
 * View side of the paged all-comments screen: the screen implements startNextActivity and
 * closeActivity, and the defaults route IView's launchActivity and killMyself to them, so
 * presenter navigation calls reach the screen's own methods.
 */
package com.dalsalor.guardian.mvp.contract;

import android.content.Intent;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * All comments of a game, paged (GameCommentActivity); the model is GameCommentContract's.
 */
public interface AllGameCommentContract {

    interface AllGameCommentView extends IView {
        void startNextActivity(Intent intent);

        void closeActivity();

        void showErrorMessage(String message);

        /**
         * A screen that overrides launchActivity itself bypasses startNextActivity; the same holds
         * for killMyself and closeActivity.
         */
        @Override
        default void launchActivity(Intent intent) {
            startNextActivity(intent);
        }

        @Override
        default void killMyself() {
            closeActivity();
        }

        void showComments(List<AllGameCommentResult.Result.Comment> comments, boolean isRefresh);

        void showNetworkError();

        /** The last page is shown. */
        void onLoadComplete();
    }
}
