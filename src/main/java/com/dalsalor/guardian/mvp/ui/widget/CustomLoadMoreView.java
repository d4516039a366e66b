/*
 * Supplies the layout and the child view ids that the adapter's load-more footer switches between;
 * subclasses change only the layout or the end view.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalsalor.guardian.R;

/**
 * Load-more footer of the home list: a spinner while loading, a retry text on failure, nothing at the end.
 */
public class CustomLoadMoreView extends LoadMoreView {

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

    /**
     * Zero names no view for the end state; CustomNoMoreView returns a real id here.
     */
    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
