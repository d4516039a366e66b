/*
 * A static holder for the application context.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;

/** Holds the application context, set by GuardianApplication. */
public class AppContextHolder {
    private static Context context;

    public static void set(Context c) {
        // The application context is stored, not the one passed in, so an activity handed here is
        // not kept alive.
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
