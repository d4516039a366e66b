/*
 * Model of the all-comments screen: the comment list for a game and user, one page at a time with
 * the page number passed as a string, and the upvote call answering a BaseResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * All comments of a game: the model; the screen is AllGameCommentContract's.
 */
public interface GameCommentContract {

    interface Model extends IModel {
        Observable<BaseResult> setUpvote(String appuserid, String commentid);

        Observable<AllGameCommentResult> getAllGameComment(String gameId, String userId, String page);
    }
}
