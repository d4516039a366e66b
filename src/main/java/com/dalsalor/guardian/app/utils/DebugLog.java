/*
 * Thin wrappers over android.util.Log that share one default tag.
 */
package com.dalsalor.guardian.app.utils;

import android.text.TextUtils;
import android.util.Log;

public class DebugLog {
    private static final String TAG = "guardian";

    private static String tag(String tag) {
        // A null or empty tag becomes "guardian".
        return TextUtils.isEmpty(tag) ? TAG : tag;
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into "null", because Log refuses a null message.
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }
}
