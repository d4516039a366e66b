package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

/**
 * Describe: 评论
 */
public class CommentModel extends a_2 implements CommentContract.Model {
    private d gson;
    private Application application;

    public CommentModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<GameCommentResult> getCommentInfo2(String gameId,String userId) {
        Observable<GameCommentResult> result = a.a(CommonService.class).getCommentInfo(gameId,userId);
        return result;
    }

    @Override
    public Observable<BaseResult> setUpvote2(String id, String uid) {
        return a.a(CommonService.class).setUpvote(id,uid);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
