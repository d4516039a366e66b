/*
 * Runs the app's start-up path on the host and records what it shows. The test builds the launcher
 * activity from the package manager's launch intent, then follows each started intent and builds
 * the next activity, until one is a MainActivity. A screen that starts nothing is moved to the
 * last page of its welcome pager and clicked. Once the home list has a row, the test prints the
 * visible texts of the window and of any showing dialog and draws the window into a PNG.
 */
package com.dalsalor.guardian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app on the host (run on demand: mvn test -Dtest=StartApp): the backend stand-in, the launcher
 * activity, on into MainActivity; prints the visible text and saves target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // The backend.port system property can fix the port; without it, 0 is passed.
        server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("guardian.baseUrl", server.url());
        System.out.println("Backend stand-in: " + server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("guardian.baseUrl");
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by the name in the launch intent, so the test follows whatever
        // activity the manifest makes the launcher.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        while (!(activity instanceof MainActivity)) {
            // Advances the main looper by two seconds, so posts delayed up to that long run before
            // any started intent is read.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A screen that started nothing by itself is taken to be waiting on its welcome pager.
            if (next == null) {
                clickLastPage(activity);
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println(activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            // Each hop builds a new activity; the previous one is left as it is, neither finished
            // nor destroyed.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        final View root = activity.getWindow().getDecorView();
        // Requests finish on other threads, so waitFor idles the main looper until the home list's
        // adapter has a row, for up to ten seconds.
        TestUtil.waitFor("home list", () -> {
            RecyclerView list = root.findViewById(R.id.home_rcv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // Another half second of looper time lets delayed work after the first rows run before
        // printing.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("---- " + activity.getClass().getSimpleName() + " ----");
        print(root);
        // The latest dialog the app created, printed only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("---- dialog ----");
            print(dialog.getWindow().getDecorView());
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, "main.png");
        // Drawn at the window's laid-out size; with the native graphics mode the canvas receives
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void clickLastPage(Activity activity) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.welcome_pager);
        // Jumps to the last page without animation; idle then lets the pager create that page's
        // views.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(activity.getMainLooper()).idle();
        // Every page view the pager holds that has a click listener is clicked, not only the last
        // one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; buttons and edit fields are TextViews and print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
