/*
 * Hot-comment search contract: the model queries by cid and keyword and the view gets either the
 * matching rows or showNoHotComments, in the same shape as GameSearchContract with a different
 * result type.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/** Hot-comment search: hot-comment rows of the games whose name holds the keyword. */
public interface HotCommentSearchContract {
    interface HotCommentSearchView extends IView {
        void showHotComments(List<SearchHotCommentResult.DataBean> hotComments);

        void showNoHotComments();
    }

    interface HotCommentSearchModel extends IModel {
        Observable<SearchHotCommentResult> searchHotComments(String cid, String key);
    }
}
