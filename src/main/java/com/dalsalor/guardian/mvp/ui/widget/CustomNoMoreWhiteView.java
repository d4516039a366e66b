/*
 * Changes only the layout; all three inherited ids must exist in load_more_white_view too.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import com.dalsalor.guardian.R;

/**
 * Load-more footer on a white background that says there is no more at the end of the list.
 */
public class CustomNoMoreWhiteView extends CustomNoMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.load_more_white_view;
    }
}
