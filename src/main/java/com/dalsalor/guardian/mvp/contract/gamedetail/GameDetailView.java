/*
 * Lists the callbacks a game page's presenter uses to hand results to its screen: the game record,
 * its packages, its discounts, an empty state when there is no game, and an error text.
 */
package com.dalsalor.guardian.mvp.contract.gamedetail;

import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * What the game page's presenter asks of its screen; the screen names them in GameDetailContract.GameDetailView.
 */
public interface GameDetailView extends IView {
    /**
     * Receives the game record itself, not the GameDetailResult wrapper around it.
     */
    void showGameDetail(GameDetailResult.GameMessage gameMessage);

    /** No such game. */
    void showEmpty();

    /** The platform packages of the game. */
    void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloadInfos);

    /** The game's discount per platform. */
    void showDiscount(List<DiscountResult.Discount> discounts);

    /**
     * Takes a plain message string for the screen to show.
     */
    void showError(String message);
}
