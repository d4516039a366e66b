/*
 * Formats numbers for display with DecimalFormat patterns.
 */
package com.dalsalor.guardian.app.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/** Discounts as text with one decimal ("10.0" means no discount); amounts of money to the fen. */
public class AmountFormatter {
    public static String format(double value) {
        // Uses DecimalFormat's default HALF_EVEN rounding: 8.25 becomes "8.2" and 8.75 becomes
        // "8.8".
        return new DecimalFormat("0.0").format(value);
    }

    public static String formatAmount(double value) {
        DecimalFormat fen = new DecimalFormat("0.00");
        // HALF_UP rounds ties away from zero, e.g. 2.125 becomes "2.13".
        fen.setRoundingMode(RoundingMode.HALF_UP);
        return fen.format(value);
    }

    public static String formatDiscount(double value) {
        return format(value);
    }
}
