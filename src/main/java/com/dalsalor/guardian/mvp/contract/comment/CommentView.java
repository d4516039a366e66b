package com.dalsalor.guardian.mvp.contract.comment;

import com.jess.arms.mvp.IView;

/**
 * The comment screen as CommentPresenter2 names it; CommentContract.CommentView gives it.
 */
public interface CommentView extends IView {
    /** The server's answer to a new comment. */
    void onCommentSubmitted(String data);
}
