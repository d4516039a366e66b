/*
 * Loads one page of a game's comments and submits comment upvotes, delegating both to
 * CommonService through the repository manager. There is no caching, so each subscription to a
 * returned Observable issues its own request. The upvote call matches the one in CommentModel.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameCommentModel extends BaseModel implements GameCommentContract.Model {
    private Gson gson;
    private Application application;

    public GameCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> setUpvote(String appuserid, String commentid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(appuserid,commentid);
    }

    @Override
    public Observable<AllGameCommentResult> getAllGameComment(String gameId,String userId,String page) {
        // The page is passed as a string exactly as received, so the caller owns the page
        // numbering; nothing here validates or increments it.
        Observable<AllGameCommentResult> result = mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(gameId,userId,page);
        return result;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the fields are cleared, and the model should not be used
        // afterwards.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
