/*
 * Each test sends a keyword with no match, then one that matches, checks the first row's texts,
 * and checks that clicking the row starts GameInfoActivity with the game's extras. search returns
 * that row after waiting until the error view and the list agree with the expected outcome.
 * assertGameOpened reads the Intent that the click started.
 */
package com.dalsalor.guardian.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalsalor.guardian.BackendTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;


import org.junit.Test;
import org.robolectric.Robolectric;

/** Game search and hot-comment search against the backend stand-in: rows listed, no-result view, row opens the game. */
public class SearchTest extends BackendTest {

    @Test
    public void searchGamesListsMatchesAndOpensTheGame() {
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("搜索游戏", text(activity, R.id.top_title_tv));
        search(activity, "没有这个游戏", false, false);
        View row = search(activity, "星海", false, true);
        assertEquals("星海战记", text(row, R.id.rcv_essence_name));
        assertEquals("5.0折", text(row, R.id.tv_game_profit));
        assertGameOpened(activity, row, "101", "星海战记", "/img/g101.png", "2");
    }

    @Test
    public void searchHotCommentsListsMatchesAndOpensTheGame() {
        Activity activity = Robolectric.buildActivity(SearchHotCommentActivity.class).setup().get();
        search(activity, "仙途", true, false); // its only comment was rejected: no hot comments
        View row = search(activity, "剑影", true, true);
        assertEquals("剑影江湖", text(row, R.id.rcv_hotcomment_game_name));
        assertEquals("仗剑走天涯", text(row, R.id.rcv_hotcomment_game_describe));
        assertGameOpened(activity, row, "102", "剑影江湖", "/img/p102.png", "8");
    }

    /**
     * Types the keyword, searches (keyboard action or button) and waits for the answer: the first row shown, or, when
     * nothing matches, the no-result view over an empty list (then null).
     */
    private static View search(Activity activity, String keyword, boolean imeAction, boolean matches) {
        EditText input = activity.findViewById(R.id.et_search);
        View err = activity.findViewById(R.id.search_err_tv);
        RecyclerView list = activity.findViewById(R.id.rcv_search);
        input.setText(keyword);
        if (imeAction) {
            // onEditorAction with IME_ACTION_SEARCH runs the field's editor-action listener as a
            // keyboard search key would, with no keyboard shown.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            activity.findViewById(R.id.btn_public_edit_search).performClick();
        }
        // Because == binds tighter than !=, this reads (error visible) != matches. With no match
        // it waits for the error view to show. With a match it waits for the error view to be
        // hidden and the adapter to hold at least one item, so a first row exists to read below.
        TestUtil.waitFor("the answer to " + keyword, () -> err.getVisibility() == View.VISIBLE != matches && (!matches || list.getAdapter().getItemCount() > 0));
        if (!matches) {
            assertEquals(0, list.getAdapter().getItemCount());
            return null;
        }
        // An exact 1080 by 1920 measure and layout makes the RecyclerView create and bind its
        // visible rows now, so getChildAt(0) is the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    private static void assertGameOpened(Activity activity, View row, String gameId, String gameName, String iconEnd, String platformId) {
        row.performClick();
        // Idling the main Looper runs anything the click posted, so the started Intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent from the shadow's list and gives null when
        // nothing was started, which would fail the next line.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(gameId, intent.getStringExtra("gameId"));
        assertEquals(gameName, intent.getStringExtra("gameName"));
        assertTrue(intent.getStringExtra("gameIcon").endsWith(iconEnd));
        if (platformId != null) {
            assertEquals(platformId, intent.getStringExtra("platformid"));
        }
    }

}
