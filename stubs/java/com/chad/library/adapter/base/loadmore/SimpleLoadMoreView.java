// Stand-in for BaseRecyclerViewAdapterHelper's default load-more footer (layout stubs/res/layout/brvah_load_more.xml).
package com.chad.library.adapter.base.loadmore;

import com.dalsalor.guardian.R;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.brvah_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.brvah_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.brvah_load_more_end;
    }
}
