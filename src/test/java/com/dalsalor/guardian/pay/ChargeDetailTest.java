/*
 * Drives the charge screen under Robolectric against the in-process backend from PayTestBase. Each
 * test starts the activity, with or without game extras, and waits for the balance to load. It
 * then types an account and advances the main looper past the lookup delay. Finally it checks the
 * discount, the account chooser popup, order creation and coin payment, reading views and querying
 * the backend directly. open sets the controller and activity fields, so it must run before
 * lifecycle calls or reflective reads of accountPopup.
 */
package com.dalsalor.guardian.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import zlc.season.rxdownload2.entity.DownloadBean;

public class ChargeDetailTest extends PayTestBase {
    /**
     * Set by open; any test that calls lifecycle methods on it or reads accountPopup relies on
     * open having run first in the same test.
     */
    private ActivityController<ChargeDetailActivity> controller;
    private ChargeDetailActivity activity;

    /** As GameInfoActivity's discount popup opens it (with an account: as an order's "继续充值" does). */
    private View open(String account) {
        // Game 101 on platform 2 with this platform name is the same set of extras the order
        // history's recharge-again row passes, so the two test classes agree.
        return open("101", "2", "官方", "星海战记", account);
    }

    private View open(String gameId, String pid, String platformName, String gameName, String account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeDetailActivity.class)
                .putExtra("gameId", gameId).putExtra("pid", pid).putExtra("platformName", platformName).putExtra("gameName", gameName);
        // A null account leaves the extra out entirely, so the screen starts as it does when
        // opened without an account.
        if (account != null) intent.putExtra("account", account);
        controller = Robolectric.buildActivity(ChargeDetailActivity.class, intent).setup();
        activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // setup returns before the balance request answers; waiting for tv_account to be non-empty
        // makes every caller start from a loaded screen.
        waitFor("balance", () -> text(root, R.id.tv_account).length() > 0);
        return root;
    }

    /** The account lookup runs 2 s after the last edit. */
    private static void afterTyping(View root, String account) {
        type(root, R.id.et_pay_account, account);
        // 2100 ms is the 2 s delay plus a 100 ms margin; idleFor advances the paused main looper's
        // clock, so no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    private View accountChecked(String account) {
        View root = open(null);
        afterTyping(root, account);
        // btn_pay becomes enabled once the discount for the checked account arrives, which is the
        // signal that the lookup finished.
        waitFor("discount", () -> root.findViewById(R.id.btn_pay).isEnabled());
        return root;
    }

    @Test
    public void opensWithRecentGamesAndBalance_pickingOneFillsTheForm() {
        // Opened with no extras, so the form can only be filled by picking a recent game.
        View root = Robolectric.buildActivity(ChargeDetailActivity.class).setup().get().getWindow().getDecorView();
        RecyclerView games = root.findViewById(R.id.rcv_recent_game);
        // Both at least three rows and a non-empty balance must be present before a row is
        // clicked.
        waitFor("recent games and balance", () -> games.getAdapter() != null && games.getAdapter().getItemCount() >= 3
                && text(root, R.id.tv_account).length() > 0);
        assertEquals(balance(), text(root, R.id.tv_account));
        // Items exist in the adapter before they are bound; the view holder stays null until
        // layout, so it is awaited before clicking.
        waitFor("rows laid out", () -> games.findViewHolderForAdapterPosition(0) != null);
        click(games.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("星海战记", text(root, R.id.et_game_name));
        assertEquals("官方", text(root, R.id.et_game_platform));
        assertEquals("player001", text(root, R.id.et_pay_account));
        waitFor("discount", () -> root.findViewById(R.id.rl_discount).getVisibility() == View.VISIBLE);
    }

    @Test
    public void checkAccount_oneMatchIsTaken_severalOpenTheChooser() {
        View root = accountChecked("player001");
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_discount).getVisibility());

        // gamer888 matches two channels, so instead of taking one the screen opens the chooser
        // popup.
        afterTyping(root, "gamer888");
        waitFor("chooser", () -> ReflectionHelpers.getField(activity, "accountPopup") != null);
        PopupWindow chooser = ReflectionHelpers.getField(activity, "accountPopup");
        assertTrue(chooser.isShowing());
        RecyclerView rows = chooser.getContentView().findViewById(R.id.rcv_account_popup);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Measuring and laying out the popup's list by hand at 480x400 gives its rows view
        // holders, so row 1 can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 400);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        assertFalse(chooser.isShowing());
        waitFor("discount of the chosen channel", () -> root.findViewById(R.id.btn_pay).isEnabled());
        // 5.5 belongs to the channel of the second row, so seeing it shows that the pick was
        // applied.
        assertEquals("5.5", text(root, R.id.tv_first));
    }

    @Test
    public void accountEditedBeforeThePickedDiscountArrives_payMakesNoOrderForThePick() {
        // Counted first so the final comparison proves the pay click made no unpaid order.
        int unpaid = orders(4);
        View root = open(null);
        afterTyping(root, "gamer888");
        waitFor("chooser", () -> ReflectionHelpers.getField(activity, "accountPopup") != null);
        RecyclerView rows = ((PopupWindow) ReflectionHelpers.getField(activity, "accountPopup")).getContentView().findViewById(R.id.rcv_account_popup);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 400);
        // performClick is called directly and the account is replaced right after, so the edit
        // lands before the pick's discount has been handled.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((TextView) root.findViewById(R.id.et_pay_account)).setText("player001");
        waitFor("the pick's discount", () -> root.findViewById(R.id.btn_pay).isEnabled());
        type(root, R.id.et_amount, "10");
        click(root.findViewById(R.id.btn_pay));
        waitFor("an answer", () -> toast() != null);
        assertEquals("请输入正确的账号", toast());
        assertEquals(unpaid, orders(4));
    }

    @Test
    public void shortAccountIsNotLookedUp() {
        View root = open(null);
        // Five characters are typed and the lookup delay passes; a reply that never comes cannot
        // be polled for, so the test waits one real second instead.
        afterTyping(root, "playe");
        long until = System.currentTimeMillis() + 1000;
        waitFor("a second for a reply that should not come", () -> System.currentTimeMillis() > until);
        assertFalse(root.findViewById(R.id.btn_pay).isEnabled());
        assertEquals(View.GONE, root.findViewById(R.id.rl_discount).getVisibility());
    }

    @Test
    public void discountAndDiscountedPriceToTheFenOfTheOrder() {
        // Game 104 on platform 13 with account longcheng9 given as extras; idling past the delay
        // lets the lookup for the preset account run without typing.
        View root = open("104", "13", "360", "龙城霸业", "longcheng9");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitFor("discount", () -> root.findViewById(R.id.btn_pay).isEnabled());
        assertEquals("6.5", text(root, R.id.tv_first));
        type(root, R.id.et_amount, "25");
        // Discount 6.5 applied to 25 gives 25 × 6.5 / 10 = 16.25, shown with the currency suffix.
        assertEquals("16.25元", text(root, R.id.tv_amount));
        type(root, R.id.et_pay_td_password, "lc_pass");
        type(root, R.id.et_td_server, "1区");
        type(root, R.id.et_td_rolename, "龙王");
        click(root.findViewById(R.id.btn_pay));
        waitFor("the stand-in's answer", () -> "支付失败".equals(toast()));
        // Reads the first unpaid order of page 1 straight from the backend; its money must be the
        // discounted 16.25, not the typed 25.
        JsonObject order = backend("index/user/chargeList?appuserid=1&page=1&status=4").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("16.25", order.get("money").getAsString());
    }

    @Test
    public void payWithAlipay_orderIsMadeAndWaitsUnpaid() {
        int unpaid = orders(4);
        View root = accountChecked("player001");
        type(root, R.id.et_amount, "10");
        click(root.findViewById(R.id.btn_pay));
        waitFor("the stand-in's answer", () -> "支付失败".equals(toast()));
        assertEquals(unpaid + 1, orders(4));
    }

    @Test
    public void payWithCoins_orderIsMadeAndBalanceDrops() {
        // Read before the screen opens so the drop can be measured against the backend's own
        // value.
        float before = Float.parseFloat(balance());
        View root = accountChecked("player001");
        // rl_ptb switches payment to platform coins, which needs the pay password typed next.
        click(root.findViewById(R.id.rl_ptb));
        type(root, R.id.et_secret_password, "123456");
        type(root, R.id.et_amount, "10");
        click(root.findViewById(R.id.btn_pay));
        // The success toast and the balance view refresh are separate steps, so both are awaited
        // before comparing.
        waitFor("payment", () -> "支付成功".equals(toast()) && !text(root, R.id.tv_account).equals(String.format("%.2f", before)));
        // Ten at player001's discount costs 8 coins, so a balance of 100.00 becomes 92.00; the
        // view must also match the backend.
        assertEquals(String.format("%.2f", before - 8), text(root, R.id.tv_account));
        assertEquals(balance(), text(root, R.id.tv_account));
        // A successful coin payment goes on to the order history screen.
        assertEquals(OrderHistoryActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void screenClosedBeforeTheCoinPaymentAnswers_theAnswerIsDroppedWithoutACrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go to this handler instead of being thrown, so collecting
        // them lets the test assert there were none; the reset in finally restores the default for
        // other tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            String before = balance();
            View root = accountChecked("player001");
            click(root.findViewById(R.id.rl_ptb));
            type(root, R.id.et_secret_password, "123456");
            type(root, R.id.et_amount, "10");
            synchronized (server) { // the stand-in answers after the click, not while it runs
                click(root.findViewById(R.id.btn_pay));
            }
            // The main looper stays untouched until the screen is closed, so the answer reaches a closed screen.
            for (long until = System.currentTimeMillis() + 10_000; before.equals(balance()); Thread.sleep(10)) {
                assertTrue("the stand-in took the payment", System.currentTimeMillis() < until);
            }
            // The screen is destroyed while the reply is still queued, and the one-second wait
            // after it gives that queued reply its chance to run.
            controller.pause().stop().destroy();
            long until = System.currentTimeMillis() + 1000;
            waitFor("a second for the answer to the closed screen", () -> System.currentTimeMillis() > until);
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void backOnTheScreenWithTheNetworkDown_aDownloadedGameStaysShownOnce() throws Exception {
        // Starting the download service task and pausing it at once leaves a download record
        // carrying the game's JSON in extra2, which the screen is expected to list as a downloaded
        // game.
        DownloadBean bean = new DownloadBean(); // a downloaded game, as the download popup starts it
        bean.setSaveName("剑影江湖_2.apk");
        bean.setUrl(server.url() + "apk/jianying.apk");
        bean.setExtra1("1");
        bean.setExtra2("{\"pfgameid\":102,\"pfgamename\":\"剑影江湖\",\"platformid\":\"2\",\"platformname\":\"官方\"}");
        Observable.just(true).compose(GuardianApplication.getDownloader().transformService(bean)).subscribe();
        GuardianApplication.getDownloader().pauseServiceDownload(bean.getUrl()).subscribe();
        // an earlier visit showed the game; the screen comes back to the front offline
        RecyclerView games = open(null).findViewById(R.id.rcv_recent_game);
        waitFor("the downloaded game", () -> games.getAdapter() != null
                && ((BaseQuickAdapter<GamesItem, ?>) games.getAdapter()).getData().stream().anyMatch(g -> g.itemType() == 0));
        // This count, taken with the downloaded game present, is the reference: an offline restart
        // must neither drop that row nor add it a second time.
        int shown = ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().size();
        // The full pause-to-resume cycle runs while the backend is down, and any unhandled error
        // it raises fails the test.
        assertEquals(new ArrayList<Throwable>(), unhandledWithServerDown(() -> controller.pause().stop().restart().start().resume()));
        assertEquals(shown, ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().size());
    }

    @Test
    public void coinPaymentRefused_wrongPayPasswordOrTooSmallBalance() {
        String before = balance();
        View root = accountChecked("player001");
        click(root.findViewById(R.id.rl_ptb));
        type(root, R.id.et_secret_password, "000000");
        type(root, R.id.et_amount, "10");
        click(root.findViewById(R.id.btn_pay));
        // The backend refuses the wrong password, so the toast arrives asynchronously and is
        // awaited.
        waitFor("refusal", () -> "支付密码错误".equals(toast()));
        type(root, R.id.et_secret_password, "123456");
        type(root, R.id.et_amount, "1000");
        click(root.findViewById(R.id.btn_pay));
        // Checked right after the click with no wait, so this refusal must come without a backend
        // round trip.
        assertEquals("平台币余额不足", toast());
        // Neither refused attempt may change the backend balance.
        assertEquals(before, balance());
    }
}
