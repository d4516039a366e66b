/*
 * Fetches a user's comment messages one page at a time as an Observable taken from the repository
 * manager's CommonService, with no caching, and releases its Gson and Application references when
 * destroyed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.message.MessageModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class CommentMessageModel extends BaseModel implements MessageModel {
    private Gson gson;
    private Application application;

    public CommentMessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<MessageResult> getCommentMessage(String appUserId, String userId, String page) {
        // The service is looked up from the repository manager on every call and the three string
        // arguments go through unchanged, so paging is decided entirely by the page value the
        // caller supplies.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommentMessage(appUserId, userId, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs before the fields are cleared, so the base class finishes its own
        // teardown first.
        this.gson = null;
        this.application = null;
    }
}
