package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.Observable;

public class GameCommentModel extends a_2 implements GameCommentContract.Model {
    private d gson;
    private Application application;

    public GameCommentModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> setUpvote3(String id, String uid) {
        return a.a(CommonService.class).setUpvote(id,uid);
    }

    @Override
    public Observable<AllGameCommentResult> getAllGameComment2(String gameId,String userId,String page) {
        Observable<AllGameCommentResult> result = a.a(CommonService.class).getAllGameComment(gameId,userId,page);
        return result;
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
