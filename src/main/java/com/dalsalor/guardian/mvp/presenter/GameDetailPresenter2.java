/*
 * Fetches a game's detail, its download entries and its discount through the model, and turns each
 * reply into calls on the view. The three load methods don't depend on each other. Each starts its
 * own request, and they share nothing but mModel and mRootView, so callers may run them in any
 * order. Failures are shown differently. The detail load falls back to the empty state, while the
 * download and discount loads pass the error message to the view.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailContract;
import com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailView;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load method subscribes on Schedulers.io(), delivers results on the Android main thread, and
 * reports back through mRootView. Nothing here keeps the subscriptions.
 */
public class GameDetailPresenter2 extends BasePresenter<GameDetailContract, GameDetailView> {

    /**
     * The constructor stores these four references and onDestroy clears them; none of the load
     * methods reads them.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public GameDetailPresenter2(GameDetailContract model, GameDetailView view, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler,
                               Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // The base class keeps model and view, which the load methods reach as mModel and
        // mRootView.
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    // Drops the injected references on teardown
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadGameDetail(String gameId,String platformId){
        // AppConfig.channel is turned into a String by appending "". A reply with code 0 and data shows
        // the detail; any other reply shows the empty state.
        mModel.getGameDetail(AppConfig.channel+"",gameId,platformId,true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameDetailResult>() {
                    @Override
                    public void accept(GameDetailResult gameDetailResult) throws Exception {
                        if(gameDetailResult.getCode() == 0){
                            if(gameDetailResult.getData() != null){
                                mRootView.showGameDetail(gameDetailResult.getData());
                            }else{
                                mRootView.showEmpty();
                            }
                        }else{
                            mRootView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is printed to standard error and then shown the same way as
                        // a missing game, so the view gets no signal that the request failed.
                        throwable.printStackTrace();
                        mRootView.showEmpty();
                    }
                });
    }

    /**
     * Unlike the other two loads, the channel id here comes from the caller as cid rather than
     * from AppConfig.channel. On code 0 the view receives only the entries whose status is 1. On a
     * non-zero code the view gets no call at all.
     */
    public void loadDownloadInfo(String cid,String gameId,String platformId){
        mModel.getDownloadInfo(cid,gameId,platformId,true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult downloadInfoResult) throws Exception {
                        if(downloadInfoResult.getCode() == 0){
                            List<DownloadInfoResult.DownloadInfo> list = downloadInfoResult.getData();
                            // A fresh list keeps the original order. For example, entries with
                            // statuses 1, 0, 1 give a two-item result holding the first and third
                            // entries.
                            List<DownloadInfoResult.DownloadInfo> result = new ArrayList<>();
                            for(int i = 0;i<list.size();i++){
                                if(list.get(i).getStatus() == 1){
                                    result.add(list.get(i));
                                }
                            }
                            // This is reached even when no entry has status 1, so the view can get
                            // an empty list.
                            mRootView.showDownloadInfo(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message reaches the view, and Throwable.getMessage() may be
                        // null.
                        mRootView.showError(throwable.getMessage());
                    }
                });
    }

    /**
     * On code 0 the data is handed to the view as it came, with no null check. A non-zero code
     * makes no view call. Errors go to showError as in loadDownloadInfo.
     */
    public void loadDiscount(final String gameId, final String platformId){
        mModel.getDiscount(AppConfig.channel+"",gameId,platformId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult discountResult) throws Exception {
                        if(discountResult.getCode() == 0){
                            mRootView.showDiscount(discountResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showError(throwable.getMessage());
                    }
                });

    }

}
