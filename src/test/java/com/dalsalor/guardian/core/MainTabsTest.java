/*
 * Checks MainActivity's bottom bar and its back key. Clicking each tab must select only that tab's
 * label, enable only its icon and leave only its fragment visible. The charge tab opens the login
 * screen when nobody is signed in and the charge details after login(). The first back press shows
 * a toast, and a second press exits the process.
 */
package com.dalsalor.guardian.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HotCommentsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class MainTabsTest extends CoreTestBase {

    @Test
    public void tabsShowTheirFragmentAndChargeNeedsALogin() {
        MainActivity main = startMain();
        // Each row holds a tab's container, label and icon ids, and rows line up by index with the
        // fragment classes in shown.
        int[][] tabs = {{R.id.ll_game, R.id.tv_game, R.id.iv_game}, {R.id.ll_comments, R.id.tv_comments, R.id.iv_comments},
                {R.id.ll_user, R.id.tv_user, R.id.iv_user}, {R.id.ll_home, R.id.tv_home, R.id.iv_home}};
        Class<?>[] shown = {GameFragment.class, HotCommentsFragment.class, UserCenterFragment.class, HomeFragment.class};
        for (int t = 0; t < tabs.length; t++) {
            click(main.findViewById(tabs[t][0]));
            for (int[] other : tabs) {
                // The reference comparison picks out the row just clicked, so every other tab's
                // label must be unselected and its icon disabled.
                assertEquals(other == tabs[t], main.findViewById(other[1]).isSelected());
                assertEquals(other == tabs[t], main.findViewById(other[2]).isEnabled());
            }
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The fragment's simple name is the assertion message, which names the fragment
                // whose visibility is wrong.
                assertEquals(f.getClass().getSimpleName(), shown[t] == f.getClass(), f.isVisible());
            }
        }
        click(main.findViewById(R.id.ll_charge));
        assertEquals(LoginActivity.class.getName(), started());
        login();
        click(main.findViewById(R.id.ll_charge));
        assertEquals(ChargeDetailActivity.class.getName(), started());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press must be consumed, show the toast and leave the activity running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // This manager allows every permission but turns System.exit into a SecurityException that
        // carries the status. The test can then see the exit without ending the test JVM, and can
        // put the previous manager back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not exit");
        } catch (SecurityException expected) {
            // Status 0 shows the second press called System.exit(0).
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The exception aborts onKeyDown at the exit call, so finishing being true shows finish
        // ran before the exit.
        assertTrue(main.isFinishing());
    }
}
