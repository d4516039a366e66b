/*
 * Declares the one request a comment screen's presenter makes to post a comment. It returns an
 * RxJava Observable, so the caller picks the threads and decides when to subscribe.
 */
package com.dalsalor.guardian.mvp.contract.comment;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Posting a comment, as CommentPresenter2 names it; CommentContract.CommentModel gives it.
 */
public interface CommentModel extends IModel {
    /**
     * All twelve values are strings, so swapping two of them, such as gameid and userid, still
     * compiles; keep the order the callers use.
     */
    Observable<BaseResult> submitComment(String appuserid, String gameid, String userid, String gamename, String score,
                                         String content, String type, String parentid, String rebate,
                                         String gameaccount, String status, String platformid);
}
