/*
 * View of the game page's comment tab: the whole GameCommentResult is passed as is, and showToast
 * carries short text messages.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.jess.arms.mvp.IView;

/**
 * The comment tab of the game page; its model is {@link CommentContract.Model}.
 */
public interface DetailCommentContract {

    interface DetailCommentView extends IView {
        void showComments(GameCommentResult result);

        void showToast(String message);
    }
}
