/*
 * Exercises the three tabs of the order history screen against the in-process backend. tab builds
 * the activity once per test, turns the view pager to a tab and waits for its first order row.
 * clickInRow scrolls a row into view before clicking one of its child views. Tests add orders
 * through the recharge endpoint to force a second page, and stop the backend to simulate a network
 * failure. A restart reseeds the data, so orders added earlier are lost and must be added again.
 */
package com.dalsalor.guardian.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.ui.adapter.OrderPagerAdapter;
import com.dalsalor.guardian.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

public class OrderHistoryTest extends PayTestBase {
    /**
     * Built by the first tab call and reused by later calls within the same test.
     */
    private OrderHistoryActivity activity;

    /** The list of tab i once its first page is shown. */
    private RecyclerView tab(int i) {
        if (activity == null) activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.order_history_viewpager);
        pager.setCurrentItem(i);
        // The pager's fragments get their views lazily, so the fragment's view is polled until it
        // exists.
        waitFor("tab " + i, () -> ((OrderPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        RecyclerView list = ((OrderPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.rcv_game_list);
        // Checking for recharge_order_tv tells a bound order row apart from a position-0 view
        // without that child.
        waitFor("rows of tab " + i, () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recharge_order_tv) != null);
        return list;
    }

    private static void clickInRow(RecyclerView list, int position, int id) {
        // Scrolling makes the list bind the row, since positions off screen have no view holder.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    private static void tenOrdersInRecharge() {
        // Each request creates one order for player001 on game 101; ten of them fill a first page
        // of 10, leaving the seed's own order for page two.
        for (int i = 0; i < 10; i++) {
            backend("index/recharge/rechargeshouyou?cid=1001&pid=2&os=1&appuserid=1&account=player001&amount=1&pfgameid=101"
                    + "&channel=c101&inputaccount=player001&paypassword=123456");
        }
    }

    /** The network goes down with the stand-in; up again, it starts afresh from its seed on the same port. */
    private static void backendUp(boolean up) {
        int port = URI.create(server.url()).getPort();
        // Stopping discards the backend's state; starting on the old port brings back the seed
        // data at the URL the app already uses.
        if (up) server = BackendServer.start(port); else server.stop();
    }

    @Test
    public void threeTabsWithPaging_copyAndCommentFromARowOfPageTwo() {
        tenOrdersInRecharge();
        RecyclerView list = tab(0);
        TabLayout tabs = activity.findViewById(R.id.order_history_tag);
        assertEquals(3, tabs.getTabCount());
        assertEquals("充值中", tabs.getTabAt(0).getText());
        assertEquals("已完成", tabs.getTabAt(1).getText());
        assertEquals("异常订单", tabs.getTabAt(2).getText());
        // Page one holds ten orders; scrolling to position 10 reaches the end and loads page two,
        // which adds one more.
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        list.scrollToPosition(10);
        waitFor("page 2", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 11);

        clickInRow(list, 10, R.id.recharge_order_tv);
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Row 10 is the first row of page two, so this order id comes from the second page.
        assertEquals("GD20240102000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        clickInRow(list, 10, R.id.recharge_comment_tv);
        Intent comment = started();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        // The comment screen receives the row's game, platform and status, here 103, 12 and 2 for
        // the page-two order.
        assertEquals("103", comment.getStringExtra("gameId"));
        assertEquals("12", comment.getStringExtra("platformId"));
        assertEquals("2", comment.getStringExtra("status"));
    }

    @Test
    public void pageTwoFailsOnTheNetwork_aTapOnTheFooterLoadsItAgain() {
        tenOrdersInRecharge();
        RecyclerView list = tab(0);
        com.chad.library.adapter.base.BaseQuickAdapter<OrderHistoryResult.DataBeanX.DataBean, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<OrderHistoryResult.DataBeanX.DataBean, ?>) list.getAdapter();
        // Taken down before scrolling, so the page-two request fails.
        backendUp(false);
        try {
            list.scrollToPosition(10);
            waitFor("the failure", () -> "网络异常".equals(toast()));
        } finally {
            // Restarted in finally so a failed wait does not leave the backend down for later
            // tests; the restart reseeds, which is why the ten orders are added again below.
            backendUp(true);
        }
        tenOrdersInRecharge();
        // After the failure the load-more footer sits at position 10, and a tap on it retries the
        // page.
        waitFor("the footer", () -> list.findViewHolderForAdapterPosition(10) != null);
        click(list.findViewHolderForAdapterPosition(10).itemView);
        waitFor("page 2", () -> adapter.getData().size() == 11);
        assertEquals("GD20240102000002", adapter.getData().get(10).getOrderid());
        // Stopping and starting once more resets the backend to its seed, so the added orders do
        // not reach other tests.
        backendUp(false);
        backendUp(true);
    }

    @Test
    public void refreshFailsOnTheNetwork_theSpinnerStops() {
        tab(1);
        ViewPager pager = activity.findViewById(R.id.order_history_viewpager);
        android.support.v4.app.Fragment orders = ((OrderPagerAdapter) pager.getAdapter()).getItem(1);
        SwipeRefreshLayout swipe = orders.getView().findViewById(R.id.swipeLayout);
        backendUp(false);
        try {
            // The refresh gesture is imitated by showing the spinner and calling the fragment's
            // listener directly.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) orders).onRefresh();
            waitFor("the failure", () -> "网络异常".equals(toast()));
            // The failure path must stop the spinner as well, not only a successful reply.
            assertFalse(swipe.isRefreshing());
        } finally {
            backendUp(true);
        }
    }

    @Test
    public void rechargeAgainAndCustomerService() {
        RecyclerView list = tab(1);
        // Row 1 of the completed tab carries the same extras that ChargeDetailTest's open(account)
        // uses.
        clickInRow(list, 1, R.id.recharge_continue_tv);
        Intent again = started();
        assertEquals(ChargeDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("101", again.getStringExtra("gameId"));
        assertEquals("2", again.getStringExtra("pid"));
        assertEquals("官方", again.getStringExtra("platformName"));
        assertEquals("player001", again.getStringExtra("account"));

        list = tab(2);
        // The customer service button of the abnormal-orders tab starts a dial intent with the
        // service number.
        clickInRow(list, 0, R.id.recharge_service_tv);
        Intent service = started();
        assertEquals(Intent.ACTION_DIAL, service.getAction());
        assertEquals("tel:400-800-0000", service.getDataString());
    }
}
