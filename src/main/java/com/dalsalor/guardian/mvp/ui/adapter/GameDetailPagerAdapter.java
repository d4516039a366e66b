/*
 * Supplies the game detail screen's four pager tabs from one GameDetailResult.GameMessage. Tab 0
 * gets the image list and description as arguments, tab 1 gets the game id and name, and tabs 2
 * and 3 are created without arguments. FragmentPagerAdapter calls getItem only when it has no
 * fragment for a position, so arguments are built from gameMessage when each tab is first created.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFourthTabFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailThirdTabFragment;

/**
 * 游戏详情的PagerAdapter
 */

public class GameDetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must be non-null whenever tab 0 or 1 is created, since getItem reads it without a check.
     */
    private GameDetailResult.GameMessage gameMessage;

    public GameDetailPagerAdapter(FragmentManager fm, GameDetailResult.GameMessage gameMessage) {
        super(fm);
        this.gameMessage = gameMessage;
    }

    @Override
    public int getCount() {
        // Fixed tab count; it has to match the cases in getItem, which returns null for any other
        // index.
        return 4;
    }

    @Override
    public Fragment getItem(int i) {
        com.jess.arms.base.BaseFragment fragment = null;
        switch (i) {
            case 0:
                // Keys "img" and "desc" are what this tab's arguments carry; the receiving
                // fragment must read the same keys.
                fragment = GameDetailFragment.newInstance();
                Bundle gameDetail = new Bundle();
                gameDetail.putString("img", gameMessage.getImglist());
                gameDetail.putString("desc", gameMessage.getDesc());
                fragment.setArguments(gameDetail);
                break;
            case 1:
                // Receives "gameId" and "gameName" so the comment tab knows which game it shows.
                fragment = DetailCommentFragment.newInstance();
                Bundle bundleComment = new Bundle();
                bundleComment.putString("gameId", gameMessage.getGameid());
                bundleComment.putString("gameName",gameMessage.getName());
                fragment.setArguments(bundleComment);
                break;
            case 2:
                // Created directly rather than through a newInstance factory, and given no
                // arguments.
                fragment = new GameDetailThirdTabFragment();
                break;
            case 3:
                fragment = new GameDetailFourthTabFragment();
                break;
        }
        return fragment;
    }
}
