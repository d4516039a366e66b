/*
 * Loads the comment block of a game page and toggles comment upvotes; each request runs on an IO
 * thread and its result reaches the view on the main thread. Unlike the paged comment list, the
 * whole reply object goes to the view, and there is no page or completion handling.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.contract.DetailCommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The comment tab of the game page: the game's comments and upvotes.
 */
public class DetailCommentPresenter extends BasePresenter<CommentContract.Model, DetailCommentContract.DetailCommentView> {

    public DetailCommentPresenter(CommentContract.Model model, DetailCommentContract.DetailCommentView view) {
        super(model, view);
    }

    public void loadComments(String gameId) {
        // No stored user means a guest: an empty id is sent and the comments still load.
        UserDataBean user = GuardianApplication.getUserData();
        mModel.getCommentInfo(gameId, user == null ? "" : user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameCommentResult>() {
                    @Override
                    public void accept(GameCommentResult result) throws Exception {
                        // A reply with a non-zero code is dropped without any message; only a
                        // thrown error shows a toast.
                        if (result.getCode() == 0) {
                            mRootView.showComments(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is printed before the toast, so the failure still
                        // appears in the log.
                        throwable.printStackTrace();
                        mRootView.showToast("网络异常");
                    }
                });
    }

    /**
     * 点赞 / 取消点赞: one request toggles.
     */
    public void upvoteComment(String commentId) {
        // Needs a signed-in user, because the stored user is read without a null check. The
        // server's message is shown only on code 0, and a thrown error shows a fixed failure
        // toast.
        mModel.setUpvote(GuardianApplication.getUserData().getId(), commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showToast(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showToast("点赞失败");
                    }
                });
    }
}
