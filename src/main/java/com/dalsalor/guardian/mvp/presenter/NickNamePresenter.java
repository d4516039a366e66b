/*
 * Validates and submits a nickname change, then mirrors the new name into the local user record
 * and broadcasts it. updateNickName checks both inputs before any request is made. It runs the
 * model call on an io thread and handles the reply on the main thread. On a zero code it looks up
 * the local row by user id, updates it, posts the name on EventBus under the update_nick_name tag,
 * and calls the view's success callback. Collaborators are released in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.nickname.NickNameModel;
import com.dalsalor.guardian.mvp.contract.nickname.NickNameView;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.UserDataBeanDao;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NickNamePresenter extends BasePresenter<NickNameModel, NickNameView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private AppManager appManager;
    private ImageLoader imageLoader;

    public NickNamePresenter(NickNameModel model, NickNameView rootView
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
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Both parameters are final because the anonymous success consumer reads them after the
     * request returns. The id is checked first, so when both values are empty only the id message
     * is shown.
     */
    public void updateNickName(final String userId, final String nickName) {
        if (TextUtils.isEmpty(userId)) {
            mRootView.showMessage("获取用户id失败，请重新登录");
        } else if (TextUtils.isEmpty(nickName)) {
            mRootView.showMessage("昵称不能为空");
        } else {
            mModel.updateNickName(userId, nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // This runs inside the success consumer, which observeOn places on
                                // the main thread, so the database query and write happen there
                                // too.
                                UserManager userManager = new UserManager();
                                // If no local row matches the id, userDataBean is null and the
                                // block below is skipped. The server-side change then stands, but
                                // no event is posted and showSuccess is never called.
                                UserDataBean userDataBean = userManager.getQueryBuilder().where(UserDataBeanDao.Properties.Id.eq(userId)).build().unique();
                                if (userDataBean != null) {
                                    userDataBean.setNickname(nickName);
                                    userManager.update(userDataBean);
                                    // Posted only after the local row is updated, so a subscriber
                                    // on the update_nick_name tag that rereads the database sees
                                    // the new name.
                                    EventBus.getDefault().post(nickName, "update_nick_name");
                                    mRootView.showSuccess();
                                }
                            } else {
                                mRootView.showMessage("修改昵称失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request shows a generic network message and leaves the
                            // local record untouched.
                            throwable.printStackTrace();
                            mRootView.showMessage("网络异常");
                        }
                    });
        }
    }
}
