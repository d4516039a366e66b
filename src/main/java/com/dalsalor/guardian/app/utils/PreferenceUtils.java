package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** The stored text, or "" when there is none. */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
