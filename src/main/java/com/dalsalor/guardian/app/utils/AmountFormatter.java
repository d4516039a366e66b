package com.dalsalor.guardian.app.utils;

import java.text.DecimalFormat;

/** Amounts and discounts as text with one decimal ("10.0" means no discount). */
public class AmountFormatter {
    public static String format(double value) {
        return new DecimalFormat("0.0").format(value);
    }

    public static String formatAmount(double value) {
        return format(value);
    }

    public static String formatDiscount(double value) {
        return format(value);
    }
}
