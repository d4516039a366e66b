/*
 * Adds no behavior: the constructor hands all six arguments unchanged to GameDetailPresenter2, so
 * every method and all state come from that class.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailContract;
import com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The game page's presenter under the name its first tab (GameDetailFragment) gives it.
 */
public class GameDetailPresenter extends GameDetailPresenter2 {

    /**
     * The argument types and their order must match GameDetailPresenter2's constructor exactly.
     */
    public GameDetailPresenter(GameDetailContract model, GameDetailView view, RxErrorHandler errorHandler,
                               Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view, errorHandler, application, imageLoader, appManager);
    }
}
