/*
 * Ties the order model and view together through the base presenter and keeps the error handler,
 * image loader, app manager and application it is built with. No requests are made here; its only
 * behaviour is dropping those four references on destroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.order.OrderModel;
import com.dalsalor.guardian.mvp.contract.order.OrderView;
import com.jess.arms.widget.imageloader.ImageLoader;

public class OrderPresenter extends com.jess.arms.mvp.BasePresenter<OrderModel, OrderView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    private Application application;

    public OrderPresenter(OrderModel model, OrderView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager){
        // The base presenter takes the model and view; the other four arguments are kept only in
        // this class's fields.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }
    /**
     * The fields are cleared after super.onDestroy() so the presenter keeps no references once it is torn
     * down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader= null;
        this.application = null;
    }



}
