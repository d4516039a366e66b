package com.dalsalor.guardian.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.server.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

/** The backend stand-in in-process, and the main screen as the launcher flow opens it. */
@RunWith(RobolectricTestRunner.class)
public abstract class CoreTestBase {
    static BackendServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("guardian.baseUrl", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("guardian.baseUrl");
        server.stop();
    }

    @After
    public void closeMain() throws Exception {
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
        // FileProvider keeps its roots in a static cache; each test has its own files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started, by class name. */
    static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Signs in seed user 1 the way the login screen stores it. */
    static UserDataBean login() {
        UserDataBean user = new UserDataBean();
        user.setId("1");
        user.setPhone("13800000001");
        user.setNickname("小明");
        user.setBalance("0.00");
        new UserManager().insert(user);
        return user;
    }
}
