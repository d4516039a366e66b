/*
 * Declares the one hot-comment request. Page comes before cid here, the reverse of the home list,
 * so callers must keep this order.
 */
package com.dalsalor.guardian.mvp.contract.hotcomment;

import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the hot-comment grid: (page, cid, refresh), see HotCommentModel.
 */
public interface HotCommentContract extends IModel {
    Observable<HotCommentResult> getHotComment(String page, String cid, boolean update);
}
