/*
 * Forwards to DebugLog.log, which writes a debug-level entry.
 */
package com.dalsalor.guardian.app.utils;

public class LogUtils {
    public static void log(String tag, String msg) {
        DebugLog.log(tag, msg);
    }
}
