package com.dalsalor.guardian.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.app.utils.FragmentFactory;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ListTabsTest extends CoreTestBase {
    /**
     * Kept after pagedList returns so the hot comments test can reach its fragment by tag.
     */
    private MainActivity main;

    /** Opens the tab; checks first page, next pages, end of list and pull to refresh; returns the list. */
    private RecyclerView pagedList(int tab, int index, int listId, int swipeId, int firstPage, int total) {
        main = startMain();
        click(main.findViewById(tab));
        RecyclerView list = main.findViewById(listId);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestUtil.waitFor("first page", () -> adapter.getData().size() == firstPage);
        for (int i = 0; i < 2; i++) {
            scrollTo(list, adapter.getItemCount() - 1);
            TestUtil.waitFor("next page", () -> !adapter.isLoading());
        }
        assertEquals(total, adapter.getData().size());
        scrollTo(list, adapter.getItemCount() - 1);
        // A third scroll while already at the end must not start another load.
        assertFalse("no request after the end", adapter.isLoading());

        // Scrolls back to the top so row 0 is laid out again, because callers read it through
        // findViewHolderForAdapterPosition(0).
        scrollTo(list, 0);
        SwipeRefreshLayout swipe = main.findViewById(swipeId);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) FragmentFactory.getInstance().getFragment(index)).onRefresh();
        TestUtil.waitFor("refresh", () -> !swipe.isRefreshing());
        assertEquals(firstPage, adapter.getData().size());
        // Right after the refresh the adapter may hold the data before layout has created a holder
        // for row 0, so the test waits for the holder as well.
        TestUtil.waitFor("first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling 100 ms lets the main looper run the layout and any load-more callback that the
        // scroll triggered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps row 0: the game's info screen with the extras every list sends. */
    private Intent tapFirstRow(RecyclerView list, String gameId, String name, String platformId) {
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Consumes the GameInfoActivity start from the queue, so a later started() call sees only
        // what follows the tap.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(gameId, intent.getStringExtra("gameId"));
        assertEquals(name, intent.getStringExtra("gameName"));
        assertEquals(platformId, intent.getStringExtra("platformid"));
        return intent;
    }

    @Test
    public void homeListsFeaturedGames() {
        RecyclerView list = pagedList(R.id.ll_home, 0, R.id.home_rcv, R.id.swipeLayout, 10, 11);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星海战记", text(row, R.id.rcv_game_name));
        assertEquals("星际舰队策略对战", text(row, R.id.rcv_game_desc));
        assertEquals("5.0折", text(row, R.id.tv_game_profit));
        tapFirstRow(list, "101", "星海战记", "2");
    }

    @Test
    public void aHomeRowReboundToAGameWithoutDiscountDropsTheOldDiscount() {
        List<HomeDataResult.Data.Game> games = new ArrayList<>();
        // Gson builds one game with discount 0.5 and one with no fields. Binding both into the
        // same holder shows that the second bind clears the label set by the first, turning "5.0折"
        // into an empty string.
        for (String json : new String[]{"{discount: '0.5'}", "{}"}) {
            games.add(new Gson().fromJson(json, HomeDataResult.Data.Game.class));
        }
        GameListAdapter adapter = new GameListAdapter(RuntimeEnvironment.getApplication(), R.layout.rcv_essence_item, games);
        // The parent is a plain FrameLayout and the view type is 0, which is enough for the
        // adapter to inflate rcv_essence_item.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("5.0折", text(row.itemView, R.id.tv_game_profit));
        adapter.onBindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.tv_game_profit));
    }

    @Test
    public void gamesTabListsAllGames() {
        RecyclerView list = pagedList(R.id.ll_game, 1, R.id.game_rcvlist, R.id.game_refresh, 10, 11);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星海战记", text(row, R.id.rcv_essence_name));
        assertEquals("大小：56.3M", text(row, R.id.rcv_essence_size));
        assertEquals("游戏类型：策略", text(row, R.id.rcv_essence_vcode));
        tapFirstRow(list, "101", "星海战记", "2");
    }

    @Test
    public void hotCommentsTabShowsTheGrid() {
        // firstPage and total are both 2, so the end-of-list scrolls must load nothing more.
        RecyclerView list = pagedList(R.id.ll_comments, 4, R.id.game_rcvlist, R.id.game_refresh, 2, 2);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View cell = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("剑影江湖", text(cell, R.id.rcv_hotcomment_game_name));
        assertEquals("仗剑走天涯", text(cell, R.id.rcv_hotcomment_game_describe));
        Intent intent = tapFirstRow(list, "102", "剑影江湖", "8");
        assertEquals(server.url() + "img/p102.png", intent.getStringExtra("gameIcon"));
        // The tag "4" matches index 4 passed to pagedList. Clicking the fragment's search bar must
        // open SearchHotCommentActivity.
        click(main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.public_topbar_search_layout));
        assertEquals(SearchHotCommentActivity.class.getName(), started());
    }
}
