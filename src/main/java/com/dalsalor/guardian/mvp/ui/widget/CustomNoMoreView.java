/*
 * Inherits the layout and the loading and failure ids and adds only the end view, so
 * load_more_view must contain load_more_end.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import com.dalsalor.guardian.R;

/**
 * Load-more footer that says there is no more at the end of the list.
 */
public class CustomNoMoreView extends CustomLoadMoreView {

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
