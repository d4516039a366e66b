/*
 * Loads one page of messages for the signed-in user and hands it to the message-center view. If
 * nobody is signed in, it opens the login screen instead. The model builds the request, which runs
 * on an RxJava io thread and is delivered on the Android main thread. There the result code and
 * the list size decide between showing messages, showing the empty state, or doing nothing.
 * Collaborators arrive through the constructor and are released in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.contract.message.MessageCenterView;
import com.dalsalor.guardian.mvp.contract.message.MessageModel;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MessagePresenter extends BasePresenter<MessageModel, MessageCenterView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;
    private ImageLoader imageLoader;

    public MessagePresenter(MessageModel model, MessageCenterView rootView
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
        super.onDestroy();
        // The references are cleared after the base teardown, so getMessageList must not be called
        // once the presenter is destroyed: its not-logged-in branch reads appManager.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * pageIndex goes to the model unchanged as a string. isRefresh is final because the anonymous
     * success consumer reads it later, and it is only forwarded to showMessages.
     */
    public void getMessageList(String pageIndex, final boolean isRefresh) {
        if (!GuardianApplication.isLogin()) {
            // 未登录，跳转到登录页面
            mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));
        } else {
            // getUserData() is dereferenced directly, so this line must stay behind the login check
            // above.
            String id = GuardianApplication.getUserData().getId();
            // The channel id is turned into a String by concatenating it with "".
            mModel.getMessageList(id, AppConfig.channel + "", pageIndex)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MessageResult>() {
                        @Override
                        public void accept(MessageResult result) throws Exception {
                            // A non-zero code is dropped silently: no list, no empty state and no
                            // message reach the view.
                            if (result.getCode() == 0) {
                                // The empty state covers three cases: no data wrapper, no inner
                                // list, or an inner list of size zero. For example, a reply with
                                // code 0 and an inner list of [] ends in showEmpty.
                                if (result.getData() != null && result.getData().getData() != null && result.getData().getData().size() != 0) {
                                    mRootView.showMessages(result.getData().getData(), isRefresh);
                                } else {
                                    mRootView.showEmpty();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any request or parsing error ends here with a fixed network-error
                            // text; the stored errorHandler is not involved on this path.
                            throwable.printStackTrace();
                            mRootView.showMessage("网络异常");
                        }
                    });
        }
    }
}
