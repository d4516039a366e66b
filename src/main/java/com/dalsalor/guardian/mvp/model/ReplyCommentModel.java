/*
 * Implements the comment contract by forwarding three calls to CommonService: an upvote, a new
 * comment or reply, and a page of a comment's thread. Each method fetches the Retrofit service
 * from the repository manager and returns its Observable with no caching or mapping, so the
 * presenter owns threading and error handling.
 */
package com.dalsalor.guardian.mvp.model;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Writing comments and replies, upvotes, and a comment's thread.
 */
public class ReplyCommentModel extends BaseModel implements CommentContract.CommentModel {

    public ReplyCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> likeComment(String appuserid, String commentid) {
        // likeComment maps to setUpvote, with appuserid first and commentid second.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(appuserid, commentid);
    }

    @Override
    public Observable<BaseResult> publishComment(String appuserid, String gameid, String userid, String gamename, String score,
                                                 String content, String type, String parentid, String rebate,
                                                 String gameaccount, String status, String platformid) {
        // publishComment maps to commitComment, with all twelve strings in the same order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(appuserid, gameid, userid, gamename,
                score, content, type, parentid, rebate, gameaccount, status, platformid);
    }

    @Override
    public Observable<ReplyCommentResult> replyComment(String id, String parentid, String appuserid, String userid, String page) {
        // Despite its name, replyComment only reads: it returns a ReplyCommentResult page from
        // getReplyComment, keyed by id, parentid and page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReplyComment(id, parentid, appuserid, userid, page);
    }
}
