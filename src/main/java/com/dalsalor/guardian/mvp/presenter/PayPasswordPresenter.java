/*
 * Resets the user's payment password. resetPayPassword checks the user id and both password
 * entries, encrypts the password with RsaEncryptor, and sends it through the model. On success it
 * updates the matching local user record before telling the view. The request's Disposable is kept
 * in resetRequest so onDestroy can cancel a request still in flight.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.rsa.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.PayPasswordContract;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.UserDataBeanDao;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PayPasswordPresenter extends BasePresenter<PayPasswordContract.PayPasswordModel, PayPasswordContract.PayPasswordView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Holds the latest reset request; each call to resetPayPassword replaces it, so onDestroy
     * disposes only the most recent one.
     */
    private Disposable resetRequest;

    public PayPasswordPresenter(PayPasswordContract.PayPasswordModel model, PayPasswordContract.PayPasswordView view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending result from reaching the view after teardown; the null check
        // covers a presenter that never sent a request.
        if (resetRequest != null) {
            resetRequest.dispose();
        }
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 重置支付密码
     */
    public void resetPayPassword(final String userId, String pwd, String confirmPwd) {
        // Checks run in order user id, first password, second password, match, and the first
        // failure shows its message and returns with no request; a 5-character password, for
        // example, stops at the first length check.
        if (TextUtils.isEmpty(userId)) {
            mRootView.showMessage("获取用户ID失败");
            return;
        }

        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            mRootView.showMessage("请输入6-16位密码");
            return;
        }

        if (TextUtils.isEmpty(confirmPwd) || confirmPwd.length() < 6) {
            mRootView.showMessage("请再次输入6-16位密码");
            return;
        }

        // The match is checked only after both lengths pass, so two short entries report length,
        // not mismatch.
        if (!pwd.equals(confirmPwd)) {
            mRootView.showMessage("请确认输入的密码一致");
            return;
        }

        // Only the encrypted password is passed to the model, and confirmPwd is never sent.
        resetRequest = mModel.resetPayPassword(userId, RsaEncryptor.encrypt(pwd, RsaEncryptor.KEY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            UserManager userManager = new UserManager();
                            // The local user is found by Id equal to userId; unique returns null
                            // when no row matches.
                            UserDataBean dataBean = userManager.getQueryBuilder().where(UserDataBeanDao.Properties.Id.eq(userId)).build().unique();
                            // If no local row matches userId, nothing is updated, but the
                            // reset still succeeded.
                            if(dataBean!=null){
                                // The paypwd field is set to the string 1 and written back through
                                // the same UserManager before onResetSuccess runs, so the view
                                // sees the updated record.
                                dataBean.setPaypwd("1");
                                userManager.update(dataBean);
                            }
                            mRootView.onResetSuccess();
                        } else {
                            // A non-zero code hands the result's data, not its message, to
                            // showResetFailure.
                            mRootView.showResetFailure(baseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mRootView.showMessage("网络异常");
                    }
                });
    }
}
