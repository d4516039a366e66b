/*
 * Package-manager lookups for this app and others, plus a helper that dims a window.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.WindowManager;

public class AppUtils {
    /** The installed versionCode of this app (sent as versionCode by the update check). */
    public static int getVersionCode() {
        Context context = AppContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when this package's info can't be found.
            return 0;
        }
    }

    public static boolean isInstalled(String packageName) {
        try {
            // Flags 0 is enough because only presence matters; NameNotFoundException is taken to
            // mean the package is not installed.
            AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Dims the screen behind a popup (1 = normal). */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Sets the alpha of the whole window, e.g. 0.5 shows it at half opacity and 1 restores it.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
