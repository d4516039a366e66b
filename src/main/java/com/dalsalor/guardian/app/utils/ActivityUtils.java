/*
 * Small window helpers for activities: status-bar colour, the soft-input resize mode and hiding
 * the keyboard.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class ActivityUtils {
    /** Status-bar setup of a screen with its own top bar. */
    public static void init(Activity activity) {
        StatusBarUtils.setStatusBar(activity);
    }

    /** Lets the window resize above the soft keyboard, keeping the input row in sight. */
    public static void attach(Context context) {
        // A context that is not an activity has no window here, so the call is ignored.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public static void hideSoftInput(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            // With no focused view, the decor view is used instead; it belongs to the same window,
            // so its token still closes the keyboard.
            KeyboardUtils.hideKeyboard(focus != null ? focus : ((Activity) context).getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(Context context) {
        hideSoftInput(context);
    }
}
