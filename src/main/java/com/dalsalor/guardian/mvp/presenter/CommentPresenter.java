/*
 * Sends the comment screen's actions to the model and passes each server reply back to the view.
 * likeComment, publishComment (also reached through submitComment) and replyComment each read the
 * stored user from GuardianApplication. Each then calls the model on the io scheduler and handles
 * the result on the Android main thread, so view callbacks never run on a background thread.
 * publishComment and replyComment check their input and login state before any request and open
 * LoginActivity when no user is found. onDestroy nulls appManager, which the login redirect reads,
 * so those two methods must not run after onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CommentPresenter extends BasePresenter<CommentContract.CommentModel, CommentContract.CommentView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    /**
     * Gives the current activity used as the context of the LoginActivity intent; it is null after
     * onDestroy.
     */
    private AppManager appManager;
    private UserManager userManager;

    /**
     * BasePresenter receives the model and view, and the other collaborators are kept for this
     * presenter's lifetime; every presenter gets its own new UserManager.
     */
    public CommentPresenter(CommentContract.CommentModel model, CommentContract.CommentView view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        userManager = new UserManager();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references held here are dropped so the presenter
        // keeps no Application or AppManager once its view is gone.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 点赞
     */
    public void likeComment(String id) {
        // The liker is identified by getId of the stored user, and no login check runs before it,
        // unlike publishComment and replyComment.
        String uid = GuardianApplication.getUserData().getId();
        mModel.likeComment(uid, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Any code other than 0 is ignored, so the view gets neither a result nor
                        // a message.
                        if (baseResult.getCode() == 0) {//点赞成功
                            mRootView.showCommentResult(baseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();//异常信息
                        // A thrown error shows a fixed like-failed message rather than the error's
                        // own text.
                        mRootView.showMessage("点赞失败");
                    }
                });
    }

    /**
     * 发表评论, as the comment screen calls it.
     */
    public void submitComment(String gamename, String gameid, String score, String content, String type, String parentid, String rebate, String gameaccount, String status, String platformid) {
        // Delegates with the same arguments, so both entry points share one set of checks and one
        // request.
        publishComment(gamename, gameid, score, content, type, parentid, rebate, gameaccount, status, platformid);
    }

    /**
     * 发表评论
     */
    public void publishComment(String gamename, String gameid, String score, String content, String type, String parentid, String rebate, String gameaccount, String status, String platformid) {
        // Checks run in the order game name, content, login, and the first failure shows its
        // message and returns before any request, so an empty name reports only the name error
        // even when the content is empty too.
        if (TextUtils.isEmpty(gamename)) {
            mRootView.showMessage("游戏名不能为空");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("评论内容不能为空");
            return;
        }

        // A null user or an empty userid opens LoginActivity and drops this comment, so the user
        // has to submit it again after logging in.
        UserDataBean dataBean = GuardianApplication.getUserData();
        if (dataBean == null || TextUtils.isEmpty(dataBean.getUserid())) {
            mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));
            return;
        }
        // The request carries getId, not the getUserid value tested just above.
        String userid = dataBean.getId();
        // AppConfig.channel is sent as a string by concatenating it with "".
        mModel.publishComment(userid, gameid, AppConfig.channel + "", gamename, score, content, type, parentid, rebate, gameaccount, status, platformid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // onPublishSuccess runs before showCommentResult. A non-zero code shows
                        // the server's message.
                        if (baseResult.getCode() == 0) {//评论成功
                            mRootView.onPublishSuccess();
                            mRootView.showCommentResult(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable's own message is shown, which is null when the throwable
                        // carries none.
                        mRootView.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * commentId is validated before the login check, so an empty id shows a message even when the
     * user is logged out. isLoadMore is only passed on to showReplies.
     */
    public void replyComment(String commentId, String parentId, String page, boolean isLoadMore) {
        if (TextUtils.isEmpty(commentId)) {
            mRootView.showMessage("评论id不能为空");
            return;
        }
        // Login here is judged by GuardianApplication.isLogin, not by the userid test that
        // publishComment uses.
        if (!GuardianApplication.isLogin()){
            mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));
            return;
        }
        String uid = GuardianApplication.getUserData().getId();
        // parentId and page are passed through without any check, and the channel is sent as text
        // as in publishComment.
        mModel.replyComment(commentId, parentId, uid, AppConfig.channel + "", page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReplyCommentResult>() {
                    @Override
                    public void accept(ReplyCommentResult replyCommentResult) throws Exception {
                        if (replyCommentResult.getCode() == 0) {//回复成功
                            // A success with one or more child entries goes to showReplies
                            // together with isLoadMore, while a success with zero child entries
                            // goes to showReply instead.
                            if (replyCommentResult.getData().getChild().getData().size()>0){
                                mRootView.showReplies(replyCommentResult,isLoadMore);
                            }else {
                                mRootView.showReply(replyCommentResult);
                            }
                        }else {
                            mRootView.onReplyFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A thrown error ends in the same callback as a non-zero code, so the view
                        // cannot tell a network failure from a refused reply.
                        mRootView.onReplyFailed();
                    }
                });
    }
}
