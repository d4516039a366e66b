package com.dalsalor.guardian.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class StartTest extends CoreTestBase {

    @Test
    public void launcherGuidesOnceThenOpensMainWhichStoresThePlatforms() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Idling two seconds of looper time runs the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(WelcomeActivity.class.getName(), started());

        WelcomeActivity guide = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.welcome_pager);
        // Jumps straight to the last guide page without animation, then idles so its views are
        // attached. Only children with click listeners are tapped.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                click(pager.getChildAt(i));
            }
        }
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(guide.isFinishing());

        // A second launch skips the guide, which shows that passing it once is remembered across
        // activity instances.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), started());

        startMain();
        // The platform request runs off the main thread, so the row count is polled until it
        // reaches 6.
        TestUtil.waitFor("platform table", () -> new PlatformManager().loadAll().size() == 6);
    }

    @Test
    public void firstLaunchAsksForThePlatformsWithTheManifestChannel() {
        // Resetting channel to -1 and emptying the table means the six rows can only come from a
        // fresh request made while main reads the channel again.
        AppConfig.channel = -1;
        new PlatformManager().deleteAll();
        startMain();
        TestUtil.waitFor("platform table", () -> new PlatformManager().loadAll().size() == 6);
    }

    @Test
    public void aFailedPlatformRequestKeepsTheSavedPlatforms() {
        startMain();
        TestUtil.waitFor("platform table", () -> new PlatformManager().loadAll().size() == 6);
        // Closes the first main before reopening it with the server down. The empty list asserts
        // that the failed request left no unhandled errors.
        closeMain();
        assertEquals(Collections.emptyList(), unhandledWithServerDown(this::startMain));
        assertEquals(6, new PlatformManager().loadAll().size());
    }

    @Test
    public void withoutChannelShowsIllegalPackageAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // Removing the channel key from the manifest metadata, together with resetting
        // AppConfig.channel, leaves main with no channel to use.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("DALSALOR_CHANNEL");
        AppConfig.channel = -1;
        MainActivity main = startMain();
        assertEquals("非法包体", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // No service may be started once the channel check fails.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
