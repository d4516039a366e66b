/*
 * Regex checks for phone and password input.
 */
package com.dalsalor.guardian.app.utils;

public class Validator {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneValid(String phone) {
        // matches() needs the whole string to match, so "138001380001" (12 digits) fails.
        return phone != null && phone.matches("1[0-9]{10}");
    }

    /** 6-16 letters, digits or underscores. */
    public static boolean isPasswordValid(String password) {
        // For example, "abc12" fails because it is only five characters long.
        return password != null && password.matches("[A-Za-z0-9_]{6,16}");
    }
}
