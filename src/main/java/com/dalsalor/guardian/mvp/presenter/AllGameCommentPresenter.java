/*
 * Loads a game's comments page by page and toggles upvotes, running each request on an IO thread
 * and calling the view on the main thread. loadComments uses the page number and the server's
 * last_page to decide when to tell the view the list is complete, and upvoteComment reports only
 * the server's message.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.AllGameCommentContract;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * All comments of a game, a page at a time, and their upvotes.
 */
public class AllGameCommentPresenter extends BasePresenter<GameCommentContract.Model, AllGameCommentContract.AllGameCommentView> {

    public AllGameCommentPresenter(GameCommentContract.Model model, AllGameCommentContract.AllGameCommentView view) {
        super(model, view);
    }

    public void loadComments(String gameId, final String page, final boolean isRefresh) {
        // A guest has no stored user, so an empty id is sent and the comments still load.
        UserDataBean user = GuardianApplication.getUserData();
        mModel.getAllGameComment(gameId, user == null ? "" : user.getId(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult result) throws Exception {
                        // A non-zero code is handled like a network failure: the view gets no rows
                        // and no completion call.
                        if (result.getCode() != 0) {
                            mRootView.showNetworkError();
                            return;
                        }
                        AllGameCommentResult.Result data = result.getData();
                        // A refresh always passes the list, even an empty one, so the view can
                        // replace its old rows; an empty later page passes nothing.
                        if (isRefresh || !data.getData().isEmpty()) {
                            mRootView.showComments(data.getData(), isRefresh);
                        }
                        // page must be a decimal integer string. Example: page "3" with last_page
                        // 3 ends the list; page "2" with rows and last_page 3 leaves more to load;
                        // an empty page ends the list at once.
                        if (data.getData().isEmpty() || Integer.parseInt(page) >= data.getLast_page()) {
                            mRootView.onLoadComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mRootView.showNetworkError();
                    }
                });
    }

    /**
     * 点赞 / 取消点赞: one request toggles.
     */
    public void upvoteComment(String commentId) {
        // Needs a signed-in user, because the stored user is read without a null check; a reply
        // with a non-zero code is dropped without a message.
        mModel.setUpvote(GuardianApplication.getUserData().getId(), commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showMessage("点赞失败");
                    }
                });
    }
}
