/*
 * Contract for comments: CommentView layers defaults over the comment-package view so presenter
 * callbacks fall through to a few screen hooks, CommentModel adds the upvote, publish and
 * reply-thread requests, and Model serves the game page's comment tab. A screen overrides only the
 * hooks it shows; the others do nothing or end in showMessage or killMyself.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 评论: writing a comment (CommentActivity), a comment's thread and replies (ReplyCommentActivity), and the model of
 * the game page's comment tab. The presenter's names lead to the screens' names.
 */
public interface CommentContract {

    interface CommentView extends com.dalsalor.guardian.mvp.contract.comment.CommentView {
        /**
         * End of a chain: onCommentSubmitted(data) goes to showToast, then here, then showMessage,
         * so overriding any one link changes what every earlier link shows.
         */
        default void showSuccessMessage(String message) {
            showMessage(message);
        }

        /** The server's answer to an upvote or a new comment. */
        default void showToast(String data) {
            showSuccessMessage(data);
        }

        /** A comment or reply was stored: the thread reloads, the comment screen closes. */
        default void refresh() {
            // onPublishSuccess ends here, so a successful publish closes the screen unless refresh
            // is overridden to reload instead.
            killMyself();
        }

        /**
         * Empty default, so a screen that lists replies must override it or the replies are
         * dropped.
         */
        default void showReplies(ReplyCommentResult result, boolean isLoadMore) {
        }

        /** The thread has no (more) replies: the parent comment alone. */
        default void showParentComment(ReplyCommentResult result) {
        }

        /**
         * Empty default, and onReplyFailed ends here, so a failed reply request shows nothing
         * unless this is overridden.
         */
        default void showNetError() {
        }

        @Override
        default void onCommentSubmitted(String data) {
            showToast(data);
        }

        default void showCommentResult(String data) {
            showToast(data);
        }

        default void onPublishSuccess() {
            refresh();
        }

        /**
         * Forwards to showParentComment, which is also empty by default.
         */
        default void showReply(ReplyCommentResult result) {
            showParentComment(result);
        }

        default void onReplyFailed() {
            showNetError();
        }
    }

    interface CommentModel extends com.dalsalor.guardian.mvp.contract.comment.CommentModel {
        Observable<BaseResult> likeComment(String appuserid, String commentid);

        /**
         * Twelve strings in a fixed order; submitComment passes them through unchanged, so both
         * signatures must keep the same order.
         */
        Observable<BaseResult> publishComment(String appuserid, String gameid, String userid, String gamename, String score,
                                              String content, String type, String parentid, String rebate,
                                              String gameaccount, String status, String platformid);

        Observable<ReplyCommentResult> replyComment(String id, String parentid, String appuserid, String userid, String page);

        /**
         * Implementors supply only publishComment; this default satisfies the comment-package
         * model by forwarding every argument in the same order.
         */
        @Override
        default Observable<BaseResult> submitComment(String appuserid, String gameid, String userid, String gamename, String score,
                                                     String content, String type, String parentid, String rebate,
                                                     String gameaccount, String status, String platformid) {
            return publishComment(appuserid, gameid, userid, gamename, score, content, type, parentid, rebate, gameaccount,
                    status, platformid);
        }
    }

    /** The comment tab of the game page. */
    interface Model extends IModel {
        Observable<GameCommentResult> getCommentInfo(String gameId, String userId);

        /**
         * Same parameters as CommentModel.likeComment but declared separately, so one class may
         * implement both interfaces.
         */
        Observable<BaseResult> setUpvote(String appuserid, String commentid);
    }
}
