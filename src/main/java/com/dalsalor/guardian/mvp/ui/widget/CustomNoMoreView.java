package com.dalsalor.guardian.mvp.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalsalor.guardian.R;

/**
 * Load-more footer that says there is no more at the end of the list.
 */
public class CustomNoMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
