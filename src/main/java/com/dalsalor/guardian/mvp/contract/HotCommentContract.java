/*
 * View contract for the hot-comment list: rows arrive with a refresh flag, and failures come as
 * onNetError or an error text.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 热评 (HotCommentsPresenter).
 */
public interface HotCommentContract {
    interface HotCommentView extends IView {
        void refreshView();

        void updateComments(List<HotCommentResult.DataBeanX.DataBean> comments, boolean refresh);

        void onNetError();

        void showErrorMessage(String message);

        /**
         * No-op default: a presenter calling killMyself leaves this screen open.
         */
        @Override
        default void killMyself() {
        }
    }
}
