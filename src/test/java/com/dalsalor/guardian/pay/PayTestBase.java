/*
 * Shared setup and helpers for the pay tests, built on BackendTest's in-process backend. Before
 * each test, user 1 is signed in with a 100.00 balance and six platforms are inserted into the
 * local table. The static helpers type text, read the latest toast or started activity, and query
 * the backend over HTTP outside the app. Those queries give tests a second view of balance and
 * order counts to compare with the screen.
 */
package com.dalsalor.guardian.pay;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.guardian.BackendTest;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.TestUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** The backend stand-in in-process, seed user 1 signed in and the platform table filled as the main screen leaves it. */
public abstract class PayTestBase extends BackendTest {

    @AfterClass
    public static void resetPayTask() {
        // PayTask's test result is static, so it is cleared after each class to keep it from
        // reaching other classes.
        PayTask.setTestResult(null);
    }

    @Before
    public void signIn() {
        signIn("1", "13800000001", null, "100.00");
        String[][] platforms = {{"1", "小米"}, {"2", "官方"}, {"8", "九游"}, {"10", "爱游戏"}, {"12", "百度"}, {"13", "360"}};
        for (String[] p : platforms) {
            Platform platform = new Platform();
            platform.setId(p[0]);
            platform.setName(p[1]);
            // These ids and names are the ones the screens and intent extras use, e.g. 2 and 13.
            new PlatformManager().insert(platform);
        }
    }

    static void waitFor(String what, BooleanSupplier condition) {
        TestUtil.waitFor(what, condition);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        // Idling runs the work that the text change posts to the main looper before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A request to the stand-in outside the app, e.g. "index/user/getAppBalance?appuserid=1". */
    static JsonObject backend(String request) {
        try (InputStream in = new URL(server.url() + request).openStream()) {
            // The \A delimiter makes the whole body one token; any failure, including an empty
            // body, becomes an AssertionError, so the calling test fails at the query.
            return new JsonParser().parse(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String balance() {
        return backend("index/user/getAppBalance?appuserid=1").get("data").getAsString();
    }

    /** Orders of user 1 with this status (4 = unpaid) on the stand-in. */
    static int orders(int status) {
        // Reads total, the count over all pages, rather than the size of page 1.
        return backend("index/user/chargeList?appuserid=1&page=1&status=" + status).getAsJsonObject("data").get("total").getAsInt();
    }
}
