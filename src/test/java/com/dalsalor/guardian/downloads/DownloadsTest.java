/*
 * Runs the app's download flow end to end under Robolectric against the test server: the download
 * popup on the game page and the rows of the my-downloads screen. Each test follows a row's button
 * label through download, pause, resume, install, open and delete. setUp grants the storage
 * permission and turns any uncaught main-thread exception into a test failure, and tearDown
 * removes that handler. popupButton opens the game page once per test and reopens its popup on
 * each call, startDownload starts a download straight through the app's downloader, and safeClick
 * moves the clock past the click throttle before every click and then drains the main looper.
 */
package com.dalsalor.guardian.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.BackendTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult.DownloadInfo;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.jess.arms.base.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.time.Duration;
import java.util.List;

import io.reactivex.Observable;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadFlag;

/** The download popup rows (as GameInfoActivity builds them) and my downloads, against the backend stand-in. */
public class DownloadsTest extends BackendTest {
    /** The package of the APK the stand-in serves for game 101 on platform 1 (channel mi101). */
    private static final String GAME_PACKAGE = "com.game.g101.mi101";

    /**
     * Built by the first popupButton call and reused by later calls in the same test, so
     * pause/resume and every reopened popup act on one activity.
     */
    private ActivityController<GameInfoActivity> page;
    private Application app;
    /**
     * Retrofit service taken from the app's own component, so the test fetches download info
     * through the app's network setup and gets the same URLs and names the app stores.
     */
    private CommonService api;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        api = ((App) app).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
        // As on a device, an exception no one handles on the main thread ends the app: here it ends the test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            // Wrapping the crash in an AssertionError makes a crash inside the app show up as the
            // test's failure together with its cause.
            throw new AssertionError("the app crashed", e);
        });
    }

    @After
    public void tearDown() {
        // Removes the throwing handler so it does not outlive the test on this thread.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    /** The popup row: 下载 → progress → pause (继续) → resume → 安装 → install Intent; an installed app that no longer opens goes back to 安装. */
    @Test
    public void popupDownloadsPausesResumesAndInstalls() {
        // Fetched first, so that the downloader's files can later be looked up by this download
        // URL.
        DownloadInfo info = downloadInfo("101", "1");
        TextView button = popupButton("101", "1");
        assertEquals("下载", button.getText().toString());
        // The first tap starts the download and sends the user to my downloads. The game page
        // stays built, so the next popupButton call reopens the popup on it.
        safeClick(button);
        assertEquals(MyDownloadActivity.class.getName(), shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
        TextView again = popupButton("101", "1"); // back on the game page
        // The regex accepts one- or two-digit percentages from 1% to 99%, so it only matches a
        // download that is running and not finished; 0% and 100% do not match.
        TestUtil.waitFor("progress", () -> again.getText().toString().matches("[1-9]\\d?%"));
        // Tapping a running row pauses it.
        safeClick(again);
        assertEquals("继续", again.getText().toString());
        // The files are captured while the download is paused and compared after completion, which
        // shows that resuming wrote to the same file instead of starting a new one.
        File[] files = GuardianApplication.getDownloader().getRealFiles(info.getDownload_url());
        // The second tap resumes the download; the popup is then reopened and polled until its row
        // reads 安装.
        safeClick(again);
        TextView last = popupButton("101", "1");
        TestUtil.waitFor("安装", () -> "安装".equals(last.getText().toString()));
        assertEquals(files[0], GuardianApplication.getDownloader().getRealFiles(info.getDownload_url())[0]);
        // A non-empty file shows that bytes were actually written.
        assertTrue(files[0].length() > 0);

        // Tapping 安装 must start a view intent with the APK MIME type, a content URI from the app's
        // file provider, and both the new-task flag and read permission on that URI.
        safeClick(last);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dalsalor.guardian.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The package is registered with no activity at all, so it counts as installed but cannot
        // be launched.
        PackageInfo installed = new PackageInfo();
        installed.packageName = GAME_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(installed);
        page.pause().resume(); // back from the installer, the popup still showing
        // Drains the work posted during resume so the row has refreshed before its label is read.
        idle();
        assertEquals("打开", last.getText().toString());
        safeClick(last); // no launcher activity: the app is gone
        // After the failed open, a toast is shown and the row falls back to 安装.
        assertEquals("该应用已被卸载", ShadowToast.getTextOfLatestToast());
        assertEquals("安装", last.getText().toString());
    }

    /** The popup row with the storage permission denied: 下载 starts nothing and the row stays 下载. */
    @Test
    public void popupDownloadWithoutPermissionStartsNothing() {
        // The permission is denied before the popup opens, so the tap meets the missing
        // permission.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView button = popupButton("101", "1");
        safeClick(button);
        assertEquals("下载", button.getText().toString());
        // The downloader must hold no record at all, not even a paused one.
        assertTrue(GuardianApplication.getDownloader().getTotalDownloadRecords().blockingFirst().isEmpty());
    }

    /** A popup row with no package yet: the request is kept as a sub-package once, the user is sent to my downloads, which lists it, and the download starts when the package is ready. */
    @Test
    public void popupWithoutPackageRecordsSubPackage() {
        // Game 102 on platform 8 is the case where the popup row has no package yet.
        TextView button = popupButton("102", "8");
        safeClick(button);
        assertEquals("下载中", button.getText().toString());
        Intent toDownloads = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(MyDownloadActivity.class.getName(), toDownloads.getComponent().getClassName());
        // A second tap while waiting only shows a toast, and the single stored row below proves
        // that no second sub-package was recorded.
        safeClick(button);
        assertEquals("正在下载，请前往我的下载查看", ShadowToast.getTextOfLatestToast());
        List<SubPackage> rows = new SubPackageManager().loadAll();
        assertEquals(1, rows.size());
        assertEquals("102", rows.get(0).getPfgameid());
        assertEquals("8", rows.get(0).getPlatformid());
        // The stored icon is the image URL that popupButton put in the page's gameIcon extra.
        assertEquals(server.url() + "img/g102.png", rows.get(0).getIcon());

        // My downloads is built from the very intent the popup started, so it receives whatever
        // extras the app put there.
        RecyclerView list = Robolectric.buildActivity(MyDownloadActivity.class, toDownloads).setup().get().findViewById(R.id.rcv_get_download_url);
        idle();
        assertEquals(rows.get(0).getPfgamename(), text(list.getChildAt(0), R.id.tv_download_game_name));
        assertEquals(rows.get(0).getPlatformname(), text(list.getChildAt(0), R.id.tv_download_channel));

        ServiceController<SubPackageService> service = Robolectric.buildService(SubPackageService.class).create(); // as MainActivity starts it
        try {
            // Waits up to 15 seconds until the sub-package table is empty, the list still holds
            // exactly one row, and that row is laid out with its status button. Together these
            // mean the real download has taken the sub-package's place.
            TestUtil.waitFor("the package's download in place of its sub-package", 15_000,
                    () -> new SubPackageManager().loadAll().isEmpty() && list.getAdapter().getItemCount() == 1
                            && list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.recharge_pay_tv) != null);
        } finally {
            // The service is destroyed even on a timeout, so it does not keep running into later
            // tests.
            service.destroy();
        }
        TextView status = list.getChildAt(0).findViewById(R.id.recharge_pay_tv);
        // An empty label means the row has not yet bound to its download's state.
        TestUtil.waitFor("its download to run", () -> status.getText().length() > 0);
        // The same game name shows that the download replaced the sub-package instead of being
        // added beside it.
        assertEquals(rows.get(0).getPfgamename(), text(list.getChildAt(0), R.id.tv_download_game_name));
    }

    /** My downloads: a download row pauses, resumes, installs, opens, leads to comment and recharge, and is deleted; then the list is empty. */
    @Test
    public void myDownloadsRowFollowsItsDownload() {
        // Starts the download and pauses it at once, so my downloads opens on a paused row
        // labelled 继续.
        GuardianApplication.getDownloader().pauseServiceDownload(startDownload().getUrl()).subscribe();
        ActivityController<MyDownloadActivity> screen = Robolectric.buildActivity(MyDownloadActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rcv_get_download_url);
        TextView button = list.getChildAt(0).findViewById(R.id.recharge_pay_tv);
        assertEquals("继续", button.getText().toString());
        safeClick(button);
        // Each tap on the row's button toggles the download between running and paused, and the
        // label follows.
        TestUtil.waitFor("下载中", () -> "下载中".equals(button.getText().toString()));
        safeClick(button);
        TestUtil.waitFor("继续", () -> "继续".equals(button.getText().toString()));
        safeClick(button);
        TestUtil.waitFor("安装", () -> "安装".equals(button.getText().toString()));
        // Once the download completes, the APK's package name has been stored in the
        // AppMessageManager table.
        assertEquals(GAME_PACKAGE, new AppMessageManager().loadAll().get(0).getPackageName());
        safeClick(button);
        Intent install = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("com.dalsalor.guardian.fileProvider", install.getData().getAuthority());

        PackageInfo installed = new PackageInfo();
        installed.packageName = GAME_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(installed);
        // Unlike the popup test, this package gets an activity answering MAIN with the LAUNCHER
        // category, so it can really be opened.
        ComponentName launcher = new ComponentName(GAME_PACKAGE, GAME_PACKAGE + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        screen.pause().resume();
        idle();
        // For an installed game that can be launched, the row's main button reads 充值.
        assertEquals("充值", button.getText().toString());
        safeClick(button);
        Intent charge = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity", charge.getComponent().getClassName());
        // The recharge screen receives the row's game id and platform id, which are 101 and 1 from
        // startDownload.
        assertEquals("101", charge.getStringExtra("gameId"));
        assertEquals("1", charge.getStringExtra("pid"));
        safeClick(list.getChildAt(0).findViewById(R.id.tv_to_comment));
        Intent comment = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("com.dalsalor.guardian.mvp.ui.activity.CommentActivity", comment.getComponent().getClassName());
        assertEquals("101", comment.getStringExtra("gameId"));
        // The comment screen opened from my downloads gets status 2, whereas the game page's
        // comment button passes 1.
        assertEquals("2", comment.getStringExtra("status"));
        safeClick(list.getChildAt(0).findViewById(R.id.tv_open_app));
        // 打开 must start exactly the launcher component registered above.
        assertEquals(launcher, shadowOf(screen.get()).getNextStartedActivity().getComponent());

        // A long press opens the delete confirmation dialog, and confirming it removes both the
        // row and the downloader record.
        list.getChildAt(0).performLongClick();
        idle();
        safeClick(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_ok));
        // Position 0 now holds the adapter's empty view, so no data rows remain.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, list.getAdapter().getItemViewType(0));
        assertTrue(GuardianApplication.getDownloader().getTotalDownloadRecords().blockingFirst().isEmpty());
    }

    /** My downloads with the storage permission denied: 继续 leaves the download paused. */
    @Test
    public void myDownloadsContinueWithoutPermissionStaysPaused() {
        GuardianApplication.getDownloader().pauseServiceDownload(startDownload().getUrl()).subscribe();
        RecyclerView list = Robolectric.buildActivity(MyDownloadActivity.class).setup().get().findViewById(R.id.rcv_get_download_url);
        TextView button = list.getChildAt(0).findViewById(R.id.recharge_pay_tv);
        // The permission is denied only after the screen is set up, so only the 继续 tap meets it.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        safeClick(button);
        assertEquals("继续", button.getText().toString());
        // The downloader's record itself stays PAUSED, not just the label.
        assertEquals(DownloadFlag.PAUSED, GuardianApplication.getDownloader().getTotalDownloadRecords().blockingFirst().get(0).getFlag());
    }

    /** My downloads once the record is gone (the game page drops a failed one): 打开 offers 重新下载. */
    @Test
    public void myDownloadsOpenWithoutRecordOffersRedownload() {
        DownloadBean bean = startDownload();
        // Polls the first record until it is COMPLETED; this download is the only record.
        TestUtil.waitFor("the download", () -> GuardianApplication.getDownloader().getTotalDownloadRecords().blockingFirst().get(0).getFlag() == DownloadFlag.COMPLETED);
        PackageInfo installed = new PackageInfo();
        installed.packageName = GAME_PACKAGE;
        // The package is installed with no launcher activity, yet the row below still reads 充值.
        shadowOf(app.getPackageManager()).installPackage(installed);
        View row = ((RecyclerView) Robolectric.buildActivity(MyDownloadActivity.class).setup().get().findViewById(R.id.rcv_get_download_url)).getChildAt(0);
        assertEquals("充值", text(row, R.id.recharge_pay_tv));
        // Deletes the record, and with true also its file, while the row is still on screen.
        GuardianApplication.getDownloader().deleteServiceDownload(bean.getUrl(), true).subscribe();
        safeClick(row.findViewById(R.id.tv_open_app));
        // With its record gone, the row switches to 重新下载 once 打开 is tapped.
        assertEquals("重新下载", text(row, R.id.recharge_pay_tv));
    }

    /** My downloads with the record dropped as its download completes: the row offers 重新下载. */
    @Test
    public void myDownloadsCompletedWithoutRecordOffersRedownload() throws InterruptedException {
        DownloadBean bean = startDownload();
        GuardianApplication.getDownloader().pauseServiceDownload(bean.getUrl()).subscribe();
        RecyclerView list = Robolectric.buildActivity(MyDownloadActivity.class).setup().get().findViewById(R.id.rcv_get_download_url);
        TextView button = list.getChildAt(0).findViewById(R.id.recharge_pay_tv);
        // Resumes the paused download from the row.
        safeClick(button);
        // Polls the downloader directly with Thread.sleep so the main looper never runs meanwhile.
        // The loop gives up after about 10 seconds, which is 1000 checks of 10 ms each.
        for (int waited = 0; GuardianApplication.getDownloader().getTotalDownloadRecords().blockingFirst().get(0).getFlag() != DownloadFlag.COMPLETED; waited += 10) {
            assertTrue("timed out waiting for the download", waited < 10_000);
            Thread.sleep(10); // the main looper stays idle: the completion is still on its way to the row
        }
        // The record is deleted before the row has handled the completion. Only then is the looper
        // drained, so the row processes both at once.
        GuardianApplication.getDownloader().deleteServiceDownload(bean.getUrl(), true).subscribe();
        idle();
        assertEquals("重新下载", button.getText().toString());
    }

    /** My downloads' delete while the list is rebuilt (a package being built gave way, as SubPackageService posts): confirming deletes the row pressed. */
    @Test
    public void myDownloadsDeleteAfterRebuildDeletesThePressedRow() {
        SubPackageManager subPackages = new SubPackageManager();
        // Inserts two sub-package rows, for games 102 and 103, directly into the table with only
        // an id and a name.
        for (String game : new String[]{"102", "103"}) {
            SubPackage row = new SubPackage();
            row.setPfgameid(game);
            row.setPfgamename("g" + game);
            subPackages.insert(row);
        }
        RecyclerView list = Robolectric.buildActivity(MyDownloadActivity.class).setup().get().findViewById(R.id.rcv_get_download_url);
        // Long-presses the second row to open the delete dialog before the list changes.
        list.getChildAt(1).performLongClick();
        idle();
        // Removes the first stored sub-package and posts the get_subpackage event, so the list is
        // rebuilt under the open dialog and the pressed row moves up one position.
        subPackages.delete(subPackages.loadAll().get(0));
        EventBus.getDefault().post("", "get_subpackage");
        idle();
        safeClick(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_ok));
        // Both entries must be gone, so the confirmed delete hit the pressed row's entry even
        // though its position had changed.
        assertTrue(subPackages.loadAll().isEmpty());
    }

    /** My downloads after a delete moves the rows up: a row follows only the download it shows. */
    @Test
    public void myDownloadsRowFollowsOnlyItsOwnDownloadAfterADelete() {
        for (String[] game : new String[][]{{"101", "1"}, {"102", "2"}, {"103", "12"}}) {
            // Leaves three paused downloads, one for each game and platform pair.
            GuardianApplication.getDownloader().pauseServiceDownload(startDownload(game[0], game[1]).getUrl()).subscribe();
        }
        RecyclerView list = Robolectric.buildActivity(MyDownloadActivity.class).setup().get().findViewById(R.id.rcv_get_download_url);
        // Deletes the first row, which moves the remaining two up one position each.
        list.getChildAt(0).performLongClick();
        idle();
        safeClick(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_ok));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the rows are laid out again
        // The row now at position 0 shows the second download. Resuming it must finish that
        // download alone, while the row below it, the third download, stays 继续.
        TextView second = list.getChildAt(0).findViewById(R.id.recharge_pay_tv);
        safeClick(second);
        TestUtil.waitFor("安装", () -> "安装".equals(second.getText().toString()));
        assertEquals("继续", text(list.getChildAt(1), R.id.recharge_pay_tv));
    }

    private DownloadBean startDownload() {
        return startDownload("101", "1");
    }

    /** The game's download on the platform, started as the popup (and SubPackageService) start it. */
    private DownloadBean startDownload(String gameId, String pid) {
        // The bean's save name is the game name plus the platform id. Its extras carry "1", the
        // DownloadInfo's string form, the game id and an icon URL. The single item emitted into
        // transformService starts the service download.
        DownloadInfo info = downloadInfo(gameId, pid);
        DownloadBean bean = new DownloadBean();
        bean.setSaveName(info.getPfgamename() + "_" + pid + ".apk");
        bean.setUrl(info.getDownload_url());
        bean.setExtra1("1");
        bean.setExtra2(info.toString());
        bean.setExtra3(gameId);
        bean.setExtra4(server.url() + "img/g" + gameId);
        Observable.just(true).compose(GuardianApplication.getDownloader().transformService(bean)).subscribe();
        return bean;
    }

    private DownloadInfo downloadInfo(String gameId, String pid) {
        // Asks the server for the game's download info on the app's configured channel and takes
        // the first entry; an empty data list would throw IndexOutOfBoundsException.
        return api.getDownloadInfo("" + AppConfig.channel, gameId, pid).blockingFirst().getData().get(0);
    }

    /** The game page (opened once, with the extras its callers pass) and a tap on 下载: the first row's button of its popup. */
    private TextView popupButton(String gameId, String pid) {
        // The page is built only on the first call, so later calls ignore their arguments and
        // reuse the game and platform from the first call.
        if (page == null) {
            page = Robolectric.buildActivity(GameInfoActivity.class, new Intent(app, GameInfoActivity.class).putExtra("gameId", gameId)
                    .putExtra("gameIcon", server.url() + "img/g" + gameId + ".png").putExtra("gameName", "").putExtra("platformid", pid)).setup();
        }
        // Remembers the current popup, so the poll below waits for a new one instead of accepting
        // one left from an earlier call.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        safeClick(page.get().findViewById(R.id.btn_download));
        TestUtil.waitFor("the download popup", () -> shadowOf(app).getLatestPopupWindow() != before);
        RecyclerView rows = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView();
        // Measures and lays out the popup list by hand, 480 pixels wide and up to 800 tall, so
        // that getChildAt returns row views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, 800);
        return rows.getChildAt(0).findViewById(R.id.btn_item_download);
    }

    /** Clicks past SafeClickListener's one second since the last click. */
    private static void safeClick(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100)); // past SafeClickListener's one second
        view.performClick();
        // Draining the main looper means the work posted by the click has run before the caller
        // asserts.
        idle();
    }

    private static void idle() {
        // Runs whatever the main looper has queued that is due at the current clock time.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
