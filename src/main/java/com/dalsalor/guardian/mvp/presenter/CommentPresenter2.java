package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.config.AppConfig;
import com.dalsalor.guardian.mvp.contract.comment.CommentModel;
import com.dalsalor.guardian.mvp.contract.comment.CommentView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that posts a game comment for the logged-in user.
 */
public class CommentPresenter2 extends com.jess.arms.d.b<CommentModel, CommentView> {

    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;
    private Application application;

    public CommentPresenter2(CommentModel model, CommentView rootView
            , me.jessyan.rxerrorhandler.a.a_2 handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The fields are cleared after super.a(). appManager is null from then on, so the login
     * redirect cannot run after this.
     */
    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void submitComment(String gameName, String gameId, String score, String comment, String flow1, String flow2, String flow3, String flow4, String flow5, String flow6) {
        // The game name and comment are checked before login. A user who is not logged in is sent
        // to the login screen and nothing is posted. gameId, score and flow1 to flow6 are passed
        // unchecked.
        if (TextUtils.isEmpty(gameName)) {
            d_3.a("游戏名不能为空");
        } else if (TextUtils.isEmpty(comment)) {
            d_3.a("评论内容不能为空");
        } else if (!GuardianApplication.isLogin()) {
            d_3.a(new Intent(appManager.a(), LoginActivity.class));
        } else {
            // This runs only after isLogin() is true, so user data is expected to exist here.
            String userId = GuardianApplication.getUserData().getId();
            c_3.submitComment(userId, gameId, AppConfig.appType + "", gameName, score, comment, flow1, flow2, flow3, flow4, flow5, flow6)
                    .subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            // Only code 0 gets a response. Any other code is dropped without a
                            // message.
                            if (result.getCode() == 0) {
                                d_3.onCommentSubmitted(result.getData());
                                d_3.b();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The throwable's message may be null, and it is passed to the view as
                            // is.
                            d_3.a(throwable.getMessage());
                        }
                    });
        }
    }

}
