/*
 * Sends a nickname change for a user as one uncached CommonService request and releases its Gson
 * and Application references on destroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.nickname.NickNameModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class NicknameModel extends BaseModel implements NickNameModel {
    private Gson gson;
    private Application application;

    public NicknameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> editNickname(String userId, String nickname) {
        // userId and nickname are forwarded without checks, so an empty nickname is sent exactly
        // as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .appNicknameEdit(userId, nickname);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then both fields are nulled.
        this.gson = null;
        this.application = null;
    }
}
