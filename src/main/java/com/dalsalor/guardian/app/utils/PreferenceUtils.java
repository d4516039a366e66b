/*
 * Default SharedPreferences helpers for string values, plus the hex SHA-256 digest that is stored
 * in place of a password.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PreferenceUtils {
    public static void putString(Context context, String key, String value) {
        // apply() writes to disk asynchronously, but a getString right after it already sees the
        // new value from memory.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** The stored text, or "" when there is none. */
    public static String getString(Context context, String key) {
        // Because a missing key reads as "", callers can't tell an absent value from a stored
        // empty one.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    /** The SHA-256 of a password in hex: what is kept under "password" in place of the password itself. */
    public static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            // The UTF-8 bytes are hashed, so a password gives the same digest on every device;
            // each byte becomes two lowercase hex digits, 64 characters in all.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this path is not expected; the
            // checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
