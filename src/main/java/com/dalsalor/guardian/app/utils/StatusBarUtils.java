/*
 * Colours or clears the status bar of an activity's window. setColor is the base call: it takes
 * the window out of translucent-status mode and has it draw the bar background in the given
 * colour. setStatusBar reads that colour from the theme, and setTransparent lays the content out
 * under a clear bar.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.guardian.R;

/** Status-bar colours through the window flags (API 21 up; older systems keep theirs). */
public class StatusBarUtils {
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // setStatusBarColor has no effect while translucent status is set or while the window
            // isn't drawing system bar backgrounds, so the flags are fixed first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /** The theme's colorPrimaryDark. */
    public static void setStatusBar(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, so value.data holds the colour itself;
        // if the attribute is missing, data stays 0, which is transparent.
        activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true);
        setColor(activity, value.data);
    }

    /** Content drawn under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            setColor(activity, Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets the content start at the top of the screen, under the bar,
            // and LAYOUT_STABLE keeps the insets steady when bars show or hide.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }
}
