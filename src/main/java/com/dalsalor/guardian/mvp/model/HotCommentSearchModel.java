/*
 * Answers a hot-comment search by passing cid and key, unchanged and in the same order, to
 * CommonService.searchHotComment and returning the resulting Observable; the class keeps no state
 * of its own.
 */
package com.dalsalor.guardian.mvp.model;

import com.dalsalor.guardian.mvp.contract.HotCommentSearchContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class HotCommentSearchModel extends BaseModel implements HotCommentSearchContract.HotCommentSearchModel {
    public HotCommentSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SearchHotCommentResult> searchHotComments(String cid, String key) {
        // A null or empty key is passed on as is, so any check belongs to the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchHotComment(cid, key);
    }
}
