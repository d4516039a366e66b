package com.dalsalor.guardian.mvp.contract;

import android.content.Intent;

import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * 游戏详情: the info screen (GameInfoActivity) and its first tab (GameDetailFragment) share this view.
 */
public interface GameDetailContract {

    interface GameDetailView extends IView {
        default void startNextActivity(Intent intent) {
            launchActivity(intent);
        }

        default void closeActivity() {
            killMyself();
        }

        default void showErrorMessage(String message) {
            showMessage(message);
        }

        default void showGameDetail(GameDetailResult.GameMessage gameMessage) {
        }

        default void showDownloadPopup(List<DownloadInfoResult.DownloadInfo> downloadInfos) {
        }

        default void showDiscountPopup(List<DiscountResult.Discount> discounts) {
        }

        default void showNoData() {
        }
    }

    interface Model extends IModel {
        Observable<GameDetailResult> getGameDetail(String cid, String gameid, String platformid, boolean refresh);

        Observable<DownloadInfoResult> getDownloadInfo(String cid, String gameid, String platformid, boolean refresh);

        Observable<DiscountResult> getDiscount(String cid, String gameid, String platformid);
    }
}
