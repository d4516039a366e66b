/*
 * Debounces taps for subclasses, which implement onSafeClick.
 */
package com.dalsalor.guardian.app.utils;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores taps coming within a second of the last one it passed on. */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long INTERVAL = 1000;
    /**
     * Starting one interval back lets the very first tap pass, even when elapsedRealtime is still
     * small.
     */
    private long last = -INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // State is kept per listener: for taps at 5000 ms and 5600 ms, only the first passes, and
        // a tap at 6000 ms passes again.
        if (now - last >= INTERVAL) {
            last = now;
            onSafeClick(v);
        }
    }

    protected abstract void onSafeClick(View view);
}
