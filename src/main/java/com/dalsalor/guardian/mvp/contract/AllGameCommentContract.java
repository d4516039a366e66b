package com.dalsalor.guardian.mvp.contract;

import android.content.Intent;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * All comments of a game, paged (GameCommentActivity).
 */
public interface AllGameCommentContract {

    interface AllGameCommentView extends IView {
        default void startNextActivity(Intent intent) {
            launchActivity(intent);
        }

        default void closeActivity() {
            killMyself();
        }

        default void showErrorMessage(String message) {
            showMessage(message);
        }

        void showComments(List<AllGameCommentResult.Result.Comment> comments, boolean isRefresh);

        void showNetworkError();

        /** The last page is shown. */
        void onLoadComplete();
    }

    interface Model extends IModel {
        Observable<BaseResult> setUpvote3(String id, String uid);

        Observable<AllGameCommentResult> getAllGameComment2(String gameId, String userId, String page);
    }
}
