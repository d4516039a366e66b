package com.dalsalor.guardian.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.app.UpdateService;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

public class UpdateTest extends CoreTestBase {
    private static final String DESC = "新版本：修复已知问题，优化体验";

    private Dialog updateDialog() {
        // The version check runs in the background, so the test polls until a dialog exists and
        // then checks that it shows DESC.
        TestUtil.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(DESC, ((TextView) dialog.findViewById(R.id.dialog_content_tv)).getText().toString());
        return dialog;
    }

    /** The install Intent: the saved APK through the FileProvider. */
    private static void assertInstall(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.dalsalor.guardian.fileProvider", intent.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The read grant lets the installer open the FileProvider content URI that the intent
        // carries.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void optionalUpdateIsDownloadedAndInstalledByUpdateService() {
        Application app = RuntimeEnvironment.getApplication();
        startMain();
        Dialog dialog = updateDialog();
        click(dialog.findViewById(R.id.btn_update_ok));
        assertFalse(dialog.isShowing());
        Intent service = shadowOf(app).getNextStartedService();
        // Services started earlier during startup sit ahead in the queue, so they are skipped
        // until the UpdateService intent comes up.
        while (!UpdateService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        String url = service.getStringExtra("url");
        assertTrue(url, url.startsWith(server.url()) && url.endsWith(".apk"));

        // Hands the same intent to a real UpdateService with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // peek leaves the intent in the queue, so getNextStartedActivity can still read it below.
        TestUtil.waitFor("installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertInstall(shadowOf(app).getNextStartedActivity());
        File apk = com.dalsalor.guardian.app.GuardianApplication.getDownloader().getRealFiles(url)[0];
        assertEquals(6144, apk.length());
    }

    @Test
    public void forcedUpdateDownloadsInTheDialogThenOffersInstall() {
        // With the offer (2, "1") the dialog is the forced kind: its cancel button reads as exit,
        // and ok downloads in place instead of going through UpdateService.
        server.offerVersion(2, "1");
        try {
            // The storage permission is granted up front so the download starts without a
            // permission prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MainActivity main = startMain();
            Dialog dialog = updateDialog();
            assertEquals("退出", ((Button) dialog.findViewById(R.id.btn_update_cancel)).getText().toString());
            Button ok = dialog.findViewById(R.id.btn_update_ok);
            click(ok);
            ProgressBar bar = dialog.findViewById(R.id.pb_update_bar);
            assertEquals(View.VISIBLE, bar.getVisibility());
            // While downloading, the progress bar shows and the exit button hides.
            assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
            // ok's label changes to the install text only when the download ends, and by then
            // progress must read 100.
            TestUtil.waitFor("安装", () -> "安装".contentEquals(ok.getText()));
            assertEquals(100, bar.getProgress());
            assertInstall(shadowOf(main).getNextStartedActivity());
        } finally {
            server.offerVersion(2, "2");
        }
    }

    @Test
    public void aFailedForcedDownloadOffersUpdateAndExitAgain() {
        server.offerVersion(2, "1");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            startMain();
            Dialog dialog = updateDialog();
            Button ok = dialog.findViewById(R.id.btn_update_ok);
            View exit = dialog.findViewById(R.id.btn_update_cancel);
            // With the server down, the download fails and the exit button must come back without
            // any unhandled errors. ok must then be clickable again with its original update_ok
            // label.
            assertEquals(Collections.emptyList(), unhandledWithServerDown(() -> {
                click(ok);
                TestUtil.waitFor("退出 again", () -> exit.getVisibility() == View.VISIBLE);
            }));
            assertTrue(ok.isClickable());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_ok), ok.getText().toString());
        } finally {
            server.offerVersion(2, "2");
        }
    }

    @Test
    public void noNewerVersionShowsNoDialog() throws Exception {
        // Offering version 1 gives nothing newer than the installed app, so no dialog should
        // appear.
        server.offerVersion(1, "2");
        try {
            startMain();
            // Waiting for the platform table, then sleeping and idling the looper, gives any late
            // update dialog time to show before the test asserts that none did.
            TestUtil.waitFor("platform table", () -> new com.dalsalor.guardian.mvp.model.api.db.PlatformManager().loadAll().size() == 6);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            server.offerVersion(2, "2");
        }
    }
}
