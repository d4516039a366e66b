/*
 * Binds a list of SearchHotCommentResult.DataBean to a RecyclerView through DefaultAdapter, which
 * asks getLayoutId and getHolder for each view type; every type returns the same hot-comment row
 * layout and a SearchHotCommnetHolder, so the type argument goes unused.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.ui.holder.SearchHotCommnetHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SearchHotCommentAdapter extends DefaultAdapter<SearchHotCommentResult.DataBean> {
    public SearchHotCommentAdapter(List<SearchHotCommentResult.DataBean> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.rcv_hotcomment_item;
    }

    @Override
    public BaseHolder<SearchHotCommentResult.DataBean> getHolder(View view, int i) {
        return new SearchHotCommnetHolder(view);
    }
}
