package com.dalsalor.guardian.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.entity.DownloadRecord;

public class SubPackageServiceTest extends CoreTestBase {
    /**
     * Filled on the main thread by onSubPackage and polled by waitFor, and it only receives events
     * while this test is registered.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscriber(tag = "get_subpackage", mode = ThreadMode.MAIN)
    public void onSubPackage(String event) {
        posted.add(event);
    }

    /** A package the server builds on request (game 102 on platform 8), as the download popup stores it. */
    @Test
    public void pendingPackageGetsItsUrlAndStartsDownloading() {
        SubPackage row = new SubPackage();
        row.setUserid("1001");
        row.setChannel("uc102");
        row.setPfgameid("102");
        row.setPlatformid("8");
        row.setPfgamename("剑影江湖");
        row.setExtra("{\"pfgameid\":102}");
        row.setGameId("102");
        row.setIcon("icon102");
        // The empty URL is what the service must fill in from the server before it can download.
        row.setDownload_url("");
        new SubPackageManager().insert(row);
        // Registering before the service is created keeps its post from being missed.
        EventBus.getDefault().register(this);
        ServiceController<SubPackageService> service = Robolectric.buildService(SubPackageService.class).create();
        try {
            // The 15-second timeout allows for the server round trip and the start of the
            // download.
            TestUtil.waitFor("get_subpackage", 15_000, () -> !posted.isEmpty());
        } finally {
            // Runs even on timeout, so no later test gets events delivered to this instance.
            service.destroy();
            EventBus.getDefault().unregister(this);
        }
        assertTrue(new SubPackageManager().loadAll().isEmpty());
        DownloadRecord record = GuardianApplication.getDownloader().getTotalDownloadRecords().blockingFirst().get(0);
        assertTrue(record.getUrl(), record.getUrl().startsWith(server.url()) && record.getUrl().endsWith(".apk"));
        // The save name is the game name, an underscore, the platform id and ".apk", so this row
        // gives "剑影江湖_8.apk".
        assertEquals("剑影江湖_8.apk", record.getSaveName());
        assertEquals("1", record.getExtra1());
        assertEquals("{\"pfgameid\":102}", record.getExtra2());
        assertEquals("102", record.getExtra3());
        assertEquals("icon102", record.getExtra4());
    }
}
