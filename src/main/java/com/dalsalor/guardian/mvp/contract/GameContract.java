/*
 * View contract for the game tab: the presenter hands over the platform list, then a platform's
 * games with an isRefresh flag, and reports a network failure through onNetworkError.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 游戏: platforms and their games (PlatformPresenter).
 */
public interface GameContract {
    interface GameView extends IView {
        void addPlatforms(List<Platform> platforms);

        void showGames(List<PlatformGameResult.PlatformData.GameMessage> games, boolean isRefresh);

        void showGameList();

        void onNetworkError();
    }
}
