/*
 * Fetches a game's comment data and submits comment upvotes for the comment screen. Each call
 * obtains CommonService from the repository manager and returns its Observable with no caching or
 * transformation. The Gson and Application references are kept only until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Describe: 评论
 */
public class CommentModel extends BaseModel implements CommentContract.Model {
    private Gson gson;
    private Application application;

    public CommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<GameCommentResult> getCommentInfo(String gameId,String userId) {
        // Building the Observable sends nothing; the request runs only when the caller subscribes.
        Observable<GameCommentResult> result = mRepositoryManager.obtainRetrofitService(CommonService.class).getCommentInfo(gameId,userId);
        return result;
    }

    @Override
    public Observable<BaseResult> setUpvote(String appuserid, String commentid) {
        // Both ids are forwarded unchanged and in the same order to the service's upvote request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(appuserid,commentid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
