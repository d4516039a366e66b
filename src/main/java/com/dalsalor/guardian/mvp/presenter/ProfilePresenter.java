/*
 * Joins a ProfileModel to a MyDownloadView and holds the error handler, application, image loader
 * and app manager it is given. It defines no request methods. Its only behaviour is storing those
 * references and, in onDestroy, dropping them after the base class teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.profile.MyDownloadView;
import com.dalsalor.guardian.mvp.contract.profile.ProfileModel;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ProfilePresenter extends BasePresenter<ProfileModel, MyDownloadView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;
    private ImageLoader imageLoader;

    public ProfilePresenter(ProfileModel model, MyDownloadView rootView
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
        // The base teardown runs first, while the fields are still set. They are nulled afterwards
        // so a destroyed presenter keeps none of them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
