/*
 * Declares the three requests behind a game page: its details, its platform packages and its
 * discounts. Each is keyed by cid, gameid and platformid, and each returns an Observable for the
 * presenter to subscribe to.
 */
package com.dalsalor.guardian.mvp.contract.gamedetail;

import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * The game page's model as its presenter calls it; GameDetailContract.Model names the methods as the model has them.
 */
public interface GameDetailContract extends IModel {
    Observable<GameDetailResult> getGameDetail(String cid, String gameid, String platformid, boolean refresh);

    Observable<DownloadInfoResult> getDownloadInfo(String cid, String gameid, String platformid, boolean refresh);

    /**
     * Unlike the two calls above, this one takes no refresh flag.
     */
    Observable<DiscountResult> getDiscount(String cid, String gameid, String platformid);
}
