package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.integration.AppManager;

/** Stand-in for MVPArms' UiUtils (2.1.x): start an activity or show a snackbar on the current screen. */
public final class UiUtils {
    private UiUtils() {
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
