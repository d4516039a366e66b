/*
 * Base class for tests that drive screens against a BackendServer. One server runs per test class,
 * and its url is published in the guardian.baseUrl property for that class. The helpers click and
 * then let the main looper run, read texts by view id, and store a signed-in user directly.
 * Another helper runs a step with the server stopped while collecting the RxJava errors that
 * nobody handled.
 */
package com.dalsalor.guardian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.server.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A Robolectric test of the app against the backend stand-in, started in-process and named as the app's base URL. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class, so every test in it shares the server and whatever
        // state earlier tests left there.
        server = BackendServer.start(0);
        System.setProperty("guardian.baseUrl", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before stopping, so nothing afterwards reads the url of a
        // stopped server.
        System.clearProperty("guardian.baseUrl");
        server.stop();
    }

    @After
    public void clearFileProviderRoots() throws Exception {
        // FileProvider keeps its roots in a static cache; each test has its own files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so access is forced; if FileProvider has no such field,
        // getDeclaredField above has already thrown and the test errors here.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs the step with the backend stand-in down and io work done in place, so each failed request is handed on
     * before the step returns; then starts the stand-in again. Returns the errors that reached a subscriber without an
     * error handler (on a device, a crash); what handlers of earlier tests' screens throw is not counted.
     */
    protected static List<Throwable> unhandledWithServerDown(Runnable step) {
        List<Throwable> unhandled = new ArrayList<>();
        // Only OnErrorNotImplementedException is recorded; other errors that reach the global
        // handler during the step are dropped.
        RxJavaPlugins.setErrorHandler(error -> {
            if (error instanceof OnErrorNotImplementedException) {
                unhandled.add(error);
            }
        });
        // Trampoline runs io work on the calling thread, so each request fails inside step.run
        // instead of on another thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.stop();
        try {
            step.run();
            // Runs what the failures posted to the main thread, so their error handlers have run
            // before the list is returned.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Placed in finally, so the hooks are reset and a new server is started even when the
            // step throws; startServer replaces server and sets the property again with the new
            // url.
            RxJavaPlugins.reset();
            startServer();
        }
        return unhandled;
    }

    /** Clicks, then runs what the click posted (ButterKnife re-enables its clicks there). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Stores a signed-in user as the login screen does. */
    protected static UserDataBean signIn(String id, String phone, String nickname, String balance) {
        // Only these four fields are set; signInWithPassword passes null as the balance.
        UserDataBean user = new UserDataBean();
        user.setId(id);
        user.setPhone(phone);
        user.setNickname(nickname);
        user.setBalance(balance);
        new UserManager().insert(user);
        return user;
    }
}
