/*
 * Drives the user tab of the main screen under Robolectric, once signed out and once signed in,
 * and checks which screen each row of the tab starts. Both tests reach the tab through openUserTab
 * and then give assertRowsOpen a list of expected screens, which it pairs by position with ROWS.
 * The signed-in test calls login before opening the tab, and it waits for the balance to appear
 * before asserting anything else.
 */
package com.dalsalor.guardian.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserCenterTest extends CoreTestBase {
    /**
     * These are the clickable views of the user tab, in the order that both tests' expected-screen
     * lists must follow. Adding or reordering an id here means changing both lists at the same
     * index.
     */
    private static final int[] ROWS = {R.id.user_username_tv, R.id.user_message_lay, R.id.user_download_lay,
            R.id.user_withdrawals_lay, R.id.withdrawals_btn, R.id.user_recharge_lay};

    private MainActivity openUserTab() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.ll_user));
        return main;
    }

    /**
     * Clicks each view in ROWS in turn and compares started() with the name of the screen at the
     * same index. screens must have at least ROWS.length entries, or the loop throws
     * ArrayIndexOutOfBoundsException. Any extra entries are ignored.
     */
    private static void assertRowsOpen(MainActivity main, Class<?>... screens) {
        for (int i = 0; i < ROWS.length; i++) {
            click(main.findViewById(ROWS[i]));
            assertEquals(screens[i].getName(), started());
        }
    }

    @Test
    public void loggedOutShowsLoginAndRowsNeedingAUserOpenLogin() {
        MainActivity main = openUserTab();
        assertEquals("点击登录", text(main, R.id.user_username_tv));
        // Signed out, the withdrawals row is hidden, yet assertRowsOpen still clicks it, and its
        // expected screen at index 3 is the login screen.
        assertEquals(View.GONE, main.findViewById(R.id.user_withdrawals_lay).getVisibility());
        // Without a user, only the downloads row opens its own screen. Every other row, the name
        // field included, leads to login.
        assertRowsOpen(main, LoginActivity.class, LoginActivity.class, MyDownloadActivity.class,
                LoginActivity.class, LoginActivity.class, LoginActivity.class);
    }

    @Test
    public void loggedInShowsNameBalanceAndServiceInfo() {
        login();
        MainActivity main = openUserTab();
        // The balance arrives asynchronously, so the test polls until it is shown before asserting
        // the rest of the tab.
        TestUtil.waitFor("balance", () -> "100.00".equals(text(main, R.id.withdrawals_balance_tv)));
        assertEquals("小明", text(main, R.id.user_username_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_withdrawals_lay).getVisibility());
        assertRowsOpen(main, AccountActivity.class, MessageCenterActivity.class, MyDownloadActivity.class,
                WithdrawalsActivity.class, PtbPayActivity.class, OrderHistoryActivity.class);
        // Repeats the click until some activity has been started. peekNextStartedActivity leaves
        // that intent queued, so getNextStartedActivity below can take it.
        TestUtil.waitFor("service info", () -> {
            click(main.findViewById(R.id.user_service_lay));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent must carry the tel: URI of the service number as its data.
        assertEquals("tel:400-800-0000", service.getDataString());
    }
}
