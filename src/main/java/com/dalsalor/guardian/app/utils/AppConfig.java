/*
 * Mutable static settings shared across the app; GuardianApplication overwrites channel during
 * start-up.
 */
package com.dalsalor.guardian.app.utils;

/**
 * App-wide settings: the channel id (manifest meta-data DALSALOR_CHANNEL, -1 while unset) and the picture URL loaded
 * when an item has none (empty, so the loader shows the item's error picture).
 */
public class AppConfig {
    public static int channel = -1;
    public static String defaultUrl = "";
}
