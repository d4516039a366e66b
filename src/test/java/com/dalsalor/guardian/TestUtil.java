/*
 * Polls a condition, running the main looper's ready work before each check and sleeping ten
 * milliseconds between checks.
 */
package com.dalsalor.guardian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Shared test helper: runs the main looper until a condition holds. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Idles the main looper (what io threads posted to it) until the condition holds; fails after timeoutMs. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier condition) {
        // waited counts sleeps, not clock time: with 10000 ms the condition is checked at 0, 10
        // and so on up to 10010, 1002 times in all, and slow idles stretch the real wait.
        for (long waited = 0; ; waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the limit, so a condition that holds on the last
            // pass still passes.
            if (waited > timeoutMs) {
                throw new AssertionError("timed out after " + timeoutMs + " ms waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 10_000, condition);
    }
}
