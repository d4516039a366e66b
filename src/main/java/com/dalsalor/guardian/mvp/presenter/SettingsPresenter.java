/*
 * Joins a SettingsModel to an OrderHistoryView and holds the error handler, application, image
 * loader and app manager passed in. It declares no request methods. Its behaviour is limited to
 * storing those references and releasing them in onDestroy after the base teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.settings.OrderHistoryView;
import com.dalsalor.guardian.mvp.contract.settings.SettingsModel;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SettingsPresenter extends BasePresenter<SettingsModel, OrderHistoryView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;
    private ImageLoader imageLoader;

    public SettingsPresenter(SettingsModel model, OrderHistoryView rootView
            , RxErrorHandler rxErrorHandler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs while the fields are still set. Nulling them afterwards leaves
        // the destroyed presenter holding none of them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
