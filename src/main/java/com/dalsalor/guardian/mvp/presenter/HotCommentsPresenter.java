/*
 * Requests a page of hot comments on an IO thread. On the main thread, it hands a non-empty result
 * to the view with the refresh flag, or else calls refreshView.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.mvp.contract.HotCommentContract.HotCommentView;
import com.dalsalor.guardian.mvp.contract.hotcomment.HotCommentContract;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 热评: one page of the hot-comment grid; an empty page ends the list (refreshView).
 */
public class HotCommentsPresenter extends BasePresenter<HotCommentContract, HotCommentView> {

    public HotCommentsPresenter(HotCommentContract model, HotCommentView view) {
        super(model, view);
    }

    public void getHotComments(String page, String cid, final boolean refresh) {
        mModel.getHotComment(page, cid, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero code, null data, a null list and an empty list all count as no
                    // rows; in that case the presenter does not clear the shown rows itself, even
                    // on a refresh.
                    List<HotCommentResult.DataBeanX.DataBean> list = result.getCode() == 0 && result.getData() != null
                            ? result.getData().getData() : null;
                    if (list != null && !list.isEmpty()) {
                        mRootView.updateComments(list, refresh);
                    } else {
                        mRootView.refreshView();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Thrown errors print their stack trace and call onNetError, not refreshView.
                    mRootView.onNetError();
                });
    }
}
