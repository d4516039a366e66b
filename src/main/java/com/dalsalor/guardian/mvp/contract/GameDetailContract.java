/*
 * Game-detail view and model under the names the info screen and its tab use: the defaults map the
 * gamedetail-package callbacks onto the screens' names, and the model is the gamedetail-package
 * contract unchanged. Display hooks default to doing nothing; errors fall through to showMessage.
 */
package com.dalsalor.guardian.mvp.contract;

import android.content.Intent;

import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;

import java.util.List;

/**
 * 游戏详情: the info screen (GameInfoActivity) and its first tab (GameDetailFragment), under the names they use.
 */
public interface GameDetailContract {

    /** Each screen gives one of launchActivity/startNextActivity and one of killMyself/closeActivity. */
    interface GameDetailView extends com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailView {
        /**
         * Pairs with startNextActivity: each default calls the other, so a screen overriding
         * neither recurses until the stack overflows when either is called.
         */
        default void launchActivity(Intent intent) {
            startNextActivity(intent);
        }

        default void startNextActivity(Intent intent) {
            launchActivity(intent);
        }

        /**
         * Same pairing with closeActivity; one of the two must be overridden.
         */
        default void killMyself() {
            closeActivity();
        }

        default void closeActivity() {
            killMyself();
        }

        default void showErrorMessage(String message) {
            showMessage(message);
        }

        /**
         * Empty by default, so a screen that draws game details must override it.
         */
        @Override
        default void showGameDetail(GameDetailResult.GameMessage gameMessage) {
        }

        default void showNoData() {
        }

        default void showDownloadPopup(List<DownloadInfoResult.DownloadInfo> downloadInfos) {
        }

        default void showDiscountPopup(List<DiscountResult.Discount> discounts) {
        }

        /**
         * showEmpty goes to showNoData, and showDownloadInfo and showDiscount go to the popup
         * hooks; all three end in empty defaults unless the screen overrides the hook.
         */
        @Override
        default void showEmpty() {
            showNoData();
        }

        @Override
        default void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloadInfos) {
            showDownloadPopup(downloadInfos);
        }

        @Override
        default void showDiscount(List<DiscountResult.Discount> discounts) {
            showDiscountPopup(discounts);
        }

        /**
         * showError goes to showErrorMessage and then showMessage, so a screen may override either
         * link.
         */
        @Override
        default void showError(String message) {
            showErrorMessage(message);
        }
    }

    interface Model extends com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailContract {
    }
}
