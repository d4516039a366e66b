/*
 * Opens another installed app through its launch intent.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AppInstallChecker {
    /** Starts the installed app; false when it has no launch activity (not installed). */
    public static boolean openApp(Context context, String packageName) {
        if (context == null) {
            // A null context falls back to the held application context.
            context = AppContextHolder.getContext();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            // A context that is not an activity, such as the application one, needs NEW_TASK to
            // start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
