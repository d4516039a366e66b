package com.dalsalor.guardian.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalsalor.guardian.BackendTest;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** The backend stand-in in-process, and the main screen as the launcher flow opens it. */
public abstract class CoreTestBase extends BackendTest {
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        // The null check covers tests that never opened main. The isDestroyed check covers tests
        // that already called closeMain, so the activity is never destroyed twice.
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** The next activity started, by class name. */
    static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Reading an intent consumes it from the shadow's queue, so two calls return two different
        // starts, and null means nothing more was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Signs in seed user 1 the way the login screen stores it. */
    static UserDataBean login() {
        return signIn("1", "13800000001", "小明", "0.00");
    }
}
