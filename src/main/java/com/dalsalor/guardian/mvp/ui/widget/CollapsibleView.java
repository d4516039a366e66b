/*
 * Limits a text view to FOLDED_LINES lines and lifts or restores that limit on every tap, keeping
 * the current state in one flag.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text shown folded to a few lines; a tap unfolds it and folds it again.
 */
public class CollapsibleView extends AppCompatTextView implements View.OnClickListener {
    private static final int FOLDED_LINES = 4;
    /**
     * False at start, matching the limit set in the constructor.
     */
    private boolean expanded;

    public CollapsibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        expanded = !expanded;
        // Integer.MAX_VALUE removes the limit; a text of four lines or fewer looks the same in
        // both states.
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
