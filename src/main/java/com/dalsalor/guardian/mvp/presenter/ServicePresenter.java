/*
 * Loads the customer service info for a cid, loads pages of order history, cancels an order, and
 * asks again for payment on an order. Each request is added to one CompositeDisposable that
 * onDestroy disposes. Each method first checks its string inputs and makes no request when one of
 * them is empty. A result code of 0 is success. Order history hands its refresh flag back to the
 * view on every outcome except an empty page and an empty userId, and on both server and stream
 * failures it calls onOrdersFailed with that flag.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.mvp.contract.ServiceContract.ServiceModel;
import com.dalsalor.guardian.mvp.contract.ServiceContract.ServiceView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the service screen. Every request subscribes on Schedulers.io() and observes on the
 * Android main thread, so all mRootView calls in the callbacks run on the main thread.
 */
public class ServicePresenter extends BasePresenter<ServiceModel, ServiceView> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private ImageLoader mImageLoader;

    /**
     * Model and view are handed to BasePresenter, which keeps them as mModel and mRootView; the
     * other arguments go into fields.
     */
    public ServicePresenter(ServiceModel model, ServiceView rootView, RxErrorHandler handler,
                            Application application, ImageLoader imageLoader,
                            AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /** Every request's subscription, disposed with the presenter so no answer reaches a dropped view. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy() stops pending callbacks while mRootView is still set.
        // Once disposed, the container disposes any later add at once, so a request made after
        // destruction never reaches the view.
        disposables.dispose();
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    public void getUserService(final String cid) {
        // A null or empty cid returns with no request and no message to the view, unlike the
        // other methods here, which call showError.
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        disposables.add(mModel.getUserService(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.setServiceData(result.getData());
                        } else {
                            // A non-zero code shows a fixed error and leaves the service data
                            // untouched.
                            mRootView.showError("获取客服信息失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stream error is only logged under a fixed tag, so the view gets no
                        // message.
                        DebugLog.error("xxxx", throwable.getMessage());
                    }
                }));
    }

    /**
     * refresh is final so the success callback can pass it on unchanged to updateOrders.
     */
    public void getOrderHistory(String userId, int status, String page, final boolean refresh) {
        if (TextUtils.isEmpty(userId)) {
            // An empty userId shows an error but does not call onOrdersFailed, so whatever refresh
            // state the view is in stays as it is.
            mRootView.showError("获取用户数据失败");
        } else {
            // status, page and refresh are passed to the model unchanged, and refresh is also
            // handed back to the view in the callbacks.
            disposables.add(mModel.getOrderHistory(userId, status, page, refresh)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<OrderHistoryResult>() {
                        @Override
                        public void accept(OrderHistoryResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // An empty page goes to showEmpty instead of updateOrders,
                                // even when appending. In RxJava 2 an exception thrown in this
                                // consumer, such as a null list, is routed to the error consumer
                                // below and shown as a network error.
                                if (result.getData().getData().size() > 0) {
                                    mRootView.updateOrders(result.getData().getData(), refresh);
                                } else {
                                    mRootView.showEmpty();
                                }
                            } else {
                                // The message comes first, then onOrdersFailed with the same
                                // refresh flag; the error consumer below follows the same order.
                                mRootView.showError("获取订单记录失败");
                                mRootView.onOrdersFailed(refresh);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            mRootView.showError("网络异常");
                            mRootView.onOrdersFailed(refresh);
                        }
                    }));
        }
    }

    public void cancelOrder(String userId, String orderId) {
        // Both empty-id cases show the same message, so the view cannot tell which id was missing.
        if (TextUtils.isEmpty(userId)) {
            mRootView.showError("获取数据出错");
        } else if (TextUtils.isEmpty(orderId)) {
            mRootView.showError("获取数据出错");
        } else {
            disposables.add(mModel.cancelOrder(userId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult<String>>() {
                        @Override
                        public void accept(BaseResult<String> stringBaseResult) throws Exception {
                            if (stringBaseResult.getCode() == 0) {
                                // On code 0 the view is only told of success; the order list is
                                // not reloaded here.
                                mRootView.onCancelSuccess();
                            } else {
                                mRootView.showError("取消失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Unlike getUserService, a stream error here is both logged and shown
                            // to the user.
                            DebugLog.error("xxxx", throwable.getMessage());
                            mRootView.showError("网络异常");
                        }
                    }));
        }
    }

    public void payOrderAgain(String platformId, String orderId) {
        if (TextUtils.isEmpty(platformId)) {
            mRootView.showError("平台id不能为空");
        } else if (TextUtils.isEmpty(orderId)) {
            mRootView.showError("订单号不能为空");
        } else {
            // AppConfig.channel and the constant 1 are turned into strings with + "" to match
            // the model's String parameters.
            disposables.add(mModel.payOrderAgain(AppConfig.channel + "", 1 + "", platformId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult<String>>() {
                        @Override
                        public void accept(BaseResult<String> stringBaseResult) throws Exception {
                            // On code 0 the data field goes to payByAlipay as the payment payload;
                            // on any other code the same field is shown as the error text.
                            if (stringBaseResult.getCode() == 0) {
                                mRootView.payByAlipay(stringBaseResult.getData());
                            } else {
                                mRootView.showError(stringBaseResult.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors are printed and shown as a network error.
                            throwable.printStackTrace();
                            mRootView.showError("网络异常");
                        }
                    }));
        }
    }
}
