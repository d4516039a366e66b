/*
 * Tests the game page, its discount popup, its screenshots and the comment screens under
 * Robolectric against the test server, in a 400dp by 1500dp window. Tests that need a user call
 * login, which replaces the stored users with the first user of the server's seed file. Screens
 * are built from intents carrying the extras their callers pass, then polled with waitFor until
 * the asynchronous data is shown. Comment rows are looked up by their content text through findRow
 * and row, so assertions never depend on row order. tap sends a raw touch down and up for views
 * that are touched rather than clicked.
 */
package com.dalsalor.guardian.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.guardian.BackendTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The game page, its discounts and the comments, against the backend stand-in. */
@Config(sdk = 35, qualifiers = "w400dp-h1500dp")
public class GamesTest extends BackendTest {

    @Test
    public void gamePageShowsTheGameAndOpensItsScreenshots() {
        GameInfoActivity page = openGame("101", "星海战记");
        assertEquals("星海战记", text(page, R.id.tv_game_name));
        assertEquals("5.0折", text(page, R.id.tv_game_profit));
        assertEquals("56.3M", text(page, R.id.tv_game_size));
        assertEquals("策略", text(page, R.id.tv_game_type));
        assertEquals(4, ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("指挥舰队，探索星海。", text(page, R.id.expandable_text));

        View shots = page.findViewById(R.id.horizontal_layout);
        // Screenshots are added asynchronously, and three are expected before tapping.
        waitFor(() -> ((ViewGroup) shots).getChildCount() == 3);
        // Tapping the child at index 1 gives code 1 in the intent and the label 2/3 in the viewer,
        // so the code is the zero-based image index and the label is one-based.
        tap(shots, ((ViewGroup) shots).getChildAt(1));
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(ViewBigImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("code", -1));
        Activity big = Robolectric.buildActivity(ViewBigImageActivity.class, viewer).setup().get();
        assertEquals("2/3", text(big, R.id.tv_image_index));
    }

    @Test
    public void discountPopupListsPlatformsAndOpensRecharge() {
        login();
        GameInfoActivity page = openGame("101", "星海战记");
        // The rows name their platform from the page's own platform request, not the game's or the discounts'.
        waitFor(() -> !((Map<?, ?>) ReflectionHelpers.getField(page, "platformMap")).isEmpty());
        click(page.findViewById(R.id.tv_game_charge));
        RecyclerView rows = popupList();
        // Three discount rows are expected. The first belongs to platform 2, which is shown as 官方
        // and passed on in the pid and platformName extras.
        assertEquals(3, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("官方", ((TextView) row.findViewById(R.id.tv_platform)).getText().toString());
        assertEquals("5.0折", ((TextView) row.findViewById(R.id.tv_first)).getText().toString());
        click(row.findViewById(R.id.btn_charge));
        Intent charge = shadowOf(page).getNextStartedActivity();
        assertEquals(ChargeDetailActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("101", charge.getStringExtra("gameId"));
        assertEquals("2", charge.getStringExtra("pid"));
        assertEquals("官方", charge.getStringExtra("platformName"));
        assertEquals("星海战记", charge.getStringExtra("gameName"));
    }

    @Test
    public void aDiscountRowOpensRechargeWithoutThePlatformList() {
        login();
        int channel = AppConfig.channel;
        AppConfig.channel = -1; // the stand-in refuses the page's platform request
        // The finally block puts the static channel back, so later tests talk to the server
        // normally.
        try {
            GameInfoActivity page = openGame("101", "星海战记");
            click(page.findViewById(R.id.tv_game_charge));
            // Even without a platform map, the first row's charge button must open recharge with
            // pid 2.
            click(popupList().getChildAt(0).findViewById(R.id.btn_charge));
            Intent charge = shadowOf(page).getNextStartedActivity();
            assertEquals(ChargeDetailActivity.class.getName(), charge.getComponent().getClassName());
            assertEquals("2", charge.getStringExtra("pid"));
        } finally {
            AppConfig.channel = channel;
        }
    }

    @Test
    public void gamePageWithTheServerDownCrashesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameInfoActivity.class)
                .putExtra("gameId", "101").putExtra("gameIcon", "").putExtra("gameName", "星海战记").putExtra("platformid", "");
        // Compares what unhandledWithServerDown returns for this setup with an empty list.
        assertEquals(Collections.emptyList(), unhandledWithServerDown(() -> Robolectric.buildActivity(GameInfoActivity.class, intent).setup()));
    }

    @Test
    public void commentTabListsCommentsAndMarksTheUsersOwn() {
        login();
        GameInfoActivity page = openGame("101", "星海战记");
        RecyclerView list = commentTab(page);
        // row throws when no laid-out row holds the text, so these lookups also assert that the
        // comments are present.
        View own = row(list, "画面很棒，玩法丰富");
        assertEquals("我", ((TextView) own.findViewById(R.id.tv_game_comment_name)).getText().toString());
        assertEquals("精华", ((TextView) own.findViewById(R.id.tv_tag)).getText().toString());
        assertEquals("阿强", ((TextView) row(list, "原创攻略：前期先升主舰").findViewById(R.id.tv_game_comment_name)).getText().toString());
        // Only the prefix is checked, so any count may follow in the parentheses.
        assertTrue(text(page, R.id.tv_to_comment).startsWith("用户评论("));
    }

    @Test
    public void allCommentsOfAGameComePageByPage() throws Exception {
        // Adds ten comments to game 102 through the server's comment endpoint, each numbered in
        // its text, and get requires code 0 for each.
        for (int i = 1; i <= 10; i++) {
            get("index/user/commentAdd?appuserid=3&gameid=102&userid=1&gamename=&score=8.0&type=1&parentid=&rebate=&gameaccount=&status=1&platformid=&content=" + URLEncoder.encode("第" + i + "条", "UTF-8"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCommentActivity.class)
                .putExtra("gameName", "剑影江湖").putExtra("gameId", "102");
        GameCommentActivity all = Robolectric.buildActivity(GameCommentActivity.class, intent).setup().get();
        assertEquals("剑影江湖的全部评论", text(all, R.id.top_title_tv));
        RecyclerView list = all.findViewById(R.id.rcv_all_comment);
        // After the first load the adapter holds 11 items. Scrolling to position 10 must raise
        // that to 12 and bring the seeded comment into view.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        waitFor(() -> findRow(list, "江湖味很足") != null);
    }

    @Test
    public void upvoteTogglesAndTheCountFollowsTheServer() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCommentActivity.class)
                .putExtra("gameName", "星海战记").putExtra("gameId", "101");
        GameCommentActivity all = Robolectric.buildActivity(GameCommentActivity.class, intent).setup().get();
        RecyclerView list = all.findViewById(R.id.rcv_all_comment);
        waitFor(() -> list.getChildCount() > 1);
        // Two rounds: the first upvote sets the count to 1 and selects the icon, and the second
        // cancels it back to 0 and deselects it. Each round refreshes, so the count comes from the
        // server and not from the click.
        for (String expected : new String[]{"1", "0"}) {
            click(row(list, "节奏有点慢").findViewById(R.id.ll_upvpote));
            waitFor(() -> (expected.equals("1") ? "点赞成功" : "取消点赞").equals(ShadowToast.getTextOfLatestToast()));
            all.onRefresh();
            waitFor(() -> expected.contentEquals(((TextView) row(list, "节奏有点慢").findViewById(R.id.tv_upvote_count)).getText()));
            assertEquals(expected.equals("1"), row(list, "节奏有点慢").findViewById(R.id.iv_upvote).isSelected());
        }
    }

    @Test
    public void writingACommentNeedsTextAndLoginAndShowsInTheList() {
        GameInfoActivity page = openGame("101", "星海战记");
        click(page.findViewById(R.id.btn_comment));
        // While signed out, the comment button leads to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        login();
        // After signing in, the page is built again from the same intent, and waitFor uses the new
        // controller's activity.
        ActivityController<GameInfoActivity> pageController = Robolectric.buildActivity(GameInfoActivity.class, page.getIntent()).setup();
        page = pageController.get();
        waitFor(() -> text(pageController.get(), R.id.tv_game_material).startsWith("v "));
        RecyclerView list = commentTab(page);
        click(page.findViewById(R.id.btn_comment));
        Intent write = shadowOf(page).getNextStartedActivity();
        // The write intent from the game page carries status 1.
        assertEquals("1", write.getStringExtra("status"));
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, write).setup().get();
        click(comment.findViewById(R.id.tv_right_title));
        // Sending an empty text only shows a toast, and draining the looper makes sure the toast
        // has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_comment)).setText("舰队配色很漂亮");
        click(comment.findViewById(R.id.tv_right_title));
        // The comment screen finishes itself once the comment has been sent.
        waitFor(comment::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the page makes the list show the new comment first, with 我 as the
        // author's name.
        pageController.pause().resume();
        waitFor(() -> list.getChildCount() > 0 && "舰队配色很漂亮".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_game_comment_content)).getText()));
        assertEquals("我", ((TextView) list.getChildAt(0).findViewById(R.id.tv_game_comment_name)).getText().toString());
        // A row written by someone else keeps a null background.
        assertEquals(null, row(list, "节奏有点慢").getBackground());
    }

    @Test
    public void aThreadShowsItsRepliesAndTakesANewOne() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyCommentActivity.class)
                .putExtra("id", "1").putExtra("parentid", "0").putExtra("gamename", "星海战记").putExtra("gameid", "101");
        // Opens the thread for comment id 1, which has parentid 0, for game 101.
        ReplyCommentActivity thread = Robolectric.buildActivity(ReplyCommentActivity.class, intent).setup().get();
        RecyclerView list = thread.findViewById(R.id.rcv_comment);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("画面很棒，玩法丰富", text(thread, R.id.tv_parent_content));
        assertEquals("星海战记的评论", text(thread, R.id.top_title_tv));
        assertEquals("我", text(thread, R.id.tv_parent_name));
        // Asserts that the seeded reply is listed.
        row(list, "同意，舰队很好看");
        // Records the count label before sending, so the test can check afterwards that it has
        // changed.
        String before = text(thread, R.id.tv_list_comment_count);
        ((EditText) thread.findViewById(R.id.et_comment_content)).setText("赞同楼上");
        click(thread.findViewById(R.id.btn_send_comment));
        waitFor(() -> findRow(list, "赞同楼上") != null);
        assertNotEquals(before, text(thread, R.id.tv_list_comment_count));
    }

    // ---- helpers

    private static void get(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            // The \A delimiter makes the scanner return the whole body as one token, which must
            // contain "code":0.
            assertTrue(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"code\":0"));
        }
    }

    private static GameInfoActivity openGame(String gameId, String gameName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameInfoActivity.class)
                .putExtra("gameId", gameId).putExtra("gameIcon", "").putExtra("gameName", gameName).putExtra("platformid", "");
        GameInfoActivity page = Robolectric.buildActivity(GameInfoActivity.class, intent).setup().get();
        // A page counts as loaded once the material field starts with "v ".
        waitFor(() -> text(page, R.id.tv_game_material).startsWith("v "));
        return page;
    }

    private static RecyclerView commentTab(GameInfoActivity page) {
        click(page.findViewById(R.id.tv_type_comment));
        RecyclerView list = page.findViewById(R.id.rcv_comment_list);
        // The comment list fills asynchronously after the tab switch, so the helper returns only
        // once it has at least one row.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static RecyclerView popupList() {
        // Waits for a popup and for its list to have items, then lays the list out by hand at 480
        // by up to 800 pixels so that its row views exist.
        waitFor(() -> latestPopup() != null);
        RecyclerView rows = (RecyclerView) latestPopup().getContentView();
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, 800);
        return rows;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View row(RecyclerView list, String content) {
        View row = findRow(list, content);
        if (row == null) {
            // Unlike findRow, a missing row fails the test and names the missing content in the
            // message.
            throw new AssertionError("no row " + content);
        }
        return row;
    }

    /** The laid-out row showing this comment, or null while there is none. */
    static View findRow(RecyclerView list, String content) {
        // Only laid-out children are searched, so rows that are out of view or not yet bound are
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_game_comment_content);
            if (t != null && content.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Signs the seed user 1 in as the login screen does: the one stored user. */
    static void login() {
        // The seed file path is relative to the working directory. deleteAll runs before insert so
        // the seed user is the only stored user, and an unreadable file fails the test.
        try (FileReader seed = new FileReader("stubs/server/seed.json")) {
            JsonObject user = new Gson().fromJson(seed, JsonObject.class).getAsJsonArray("users").get(0).getAsJsonObject();
            UserManager users = new UserManager();
            users.deleteAll();
            users.insert(new Gson().fromJson(user, UserDataBean.class));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static void tap(View parent, View child) {
        // The centre of the child in the parent's coordinates, taken from its left and top plus
        // half its width and height.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP are sent at the same point 50 ms apart, and the looper is then drained so
        // the resulting click has run.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        // Every wait in this class uses the same label in its timeout message.
        TestUtil.waitFor("the screen", condition);
    }

    @Test
    public void aRowMovedOntoAnOriginalCommentShowsItsTag() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCommentActivity.class)
                .putExtra("gameName", "星海战记").putExtra("gameId", "101");
        GameCommentActivity all = Robolectric.buildActivity(GameCommentActivity.class, intent).setup().get();
        RecyclerView list = all.findViewById(R.id.rcv_all_comment);
        // The list is first loaded signed out, so the pending comment is not yet among the rows.
        waitFor(() -> findRow(list, "节奏有点慢") != null);
        login(); // the signed-in author also sees the pending comment, so every row moves down one
        all.onRefresh();
        waitFor(() -> findRow(list, "等待审核的评论") != null);
        // The guide comment's row has moved position, yet its tag must show the text 原创! and be
        // visible, so the tag follows the comment and not the position.
        View tag = row(list, "原创攻略：前期先升主舰").findViewById(R.id.tv_game_comment_tag);
        assertEquals("原创!", ((TextView) tag).getText().toString());
        assertEquals(View.VISIBLE, tag.getVisibility());
    }
}
