/*
 * Checks a game comment on the device, then posts it through the model and tells the view how it
 * went. submitComment rejects an empty game name or comment with a message and sends a user who is
 * not logged in to the login screen. Otherwise it sends the request with the stored user id and
 * the app channel. The request runs on an io thread, and its result reaches the view on the main
 * thread. The dependencies passed to the constructor stay in fields until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.contract.comment.CommentModel;
import com.dalsalor.guardian.mvp.contract.comment.CommentView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenter2 extends com.jess.arms.mvp.BasePresenter<CommentModel, CommentView> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    private Application application;

    public CommentPresenter2(CommentModel model, CommentView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The fields are cleared after super.onDestroy(). appManager is null from then on, so the login
     * redirect cannot run after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void submitComment(String gameName, String gameId, String score, String comment, String type, String parentid, String rebate, String gameaccount, String status, String platformid) {
        // The game name and comment are checked before login. A user who is not logged in is sent
        // to the login screen and nothing is posted. gameId, score and type to platformid are passed
        // unchecked.
        if (TextUtils.isEmpty(gameName)) {
            mRootView.showMessage("游戏名不能为空");
        } else if (TextUtils.isEmpty(comment)) {
            mRootView.showMessage("评论内容不能为空");
        } else if (!GuardianApplication.isLogin()) {
            // The Intent's context is whichever activity appManager reports as current.
            mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));
        } else {
            // Read only on the branch where isLogin() returned true.
            String userId = GuardianApplication.getUserData().getId();
            // The model's argument order differs from this method's: the user id, game id and
            // channel come before gameName, so check the model's signature when adding or moving a
            // field.
            mModel.submitComment(userId, gameId, AppConfig.channel + "", gameName, score, comment, type, parentid, rebate, gameaccount, status, platformid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            // Code 0 closes the screen; any other code shows the server's message.
                            if (result.getCode() == 0) {
                                // The view gets the returned data before killMyself() closes it.
                                mRootView.onCommentSubmitted(result.getData());
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // getMessage() can be null for an exception built without a message,
                            // and then showMessage receives null.
                            mRootView.showMessage(throwable.getMessage());
                        }
                    });
        }
    }

}
