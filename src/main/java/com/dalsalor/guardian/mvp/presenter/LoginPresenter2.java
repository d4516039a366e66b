/*
 * Checks a phone number and then asks the model to send a verification code; or checks the
 * registration fields, encrypts the password with RsaEncryptor and asks the model to register. A
 * result code of 0 means success for both requests. After a successful registration the view is
 * told first. Then the local user table is replaced by the returned user, and that user is posted
 * on the default EventBus under the tag "login_result_data". Any failed check or stream error goes
 * to the view as a fixed message, and a failed check means no request is made.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.Validator;
import com.dalsalor.guardian.app.utils.rsa.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.LoginContract.LoginModel;
import com.dalsalor.guardian.mvp.contract.LoginContract.LoginView;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Register presenter: sends SMS verification codes and registers, which also signs the user in.
 * Requests subscribe on Schedulers.io() and report on the main thread.
 */
public class LoginPresenter2 extends BasePresenter<LoginModel, LoginView> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private ImageLoader mImageLoader;

    /**
     * Model and view go to BasePresenter, which makes them available as mModel and mRootView; the
     * remaining collaborators are stored in fields.
     */
    public LoginPresenter2(LoginModel model, LoginView rootView, RxErrorHandler handler,
                           Application application, ImageLoader imageLoader,
                           AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the stored collaborators are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone) {
        // The checks stop at the first failure: first an empty phone, then Validator.isPhoneValid.
        // Only a number that passes both reaches the model.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showError("电话号码不能为空");
        } else if (!Validator.isPhoneValid(phone)) {
            mRootView.showError("非法号码，请重新输入");
        } else {
            mModel.sendVerifyCode(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult<String>>() {
                        @Override
                        public void accept(BaseResult<String> result) throws Exception {
                            if (result.getCode() == 0) {
                                // The countdown starts only after the server answers with code 0;
                                // for any other code the data field is shown as the message and no
                                // countdown starts.
                                mRootView.startCountdown();
                                mRootView.showMessage("发送验证码成功");
                            } else {
                                mRootView.showMessage(result.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            mRootView.showError("网络异常");
                        }
                    });
        }
    }

    /**
     * 注册
     */
    public void register(String userName, String packageId, String password, final String smsCode) {
        // The checks stop at the first failure, in this order: empty user name, phone format,
        // password format, empty packageId, empty smsCode. An empty packageId goes to showMessage,
        // while every other failure goes to showError.
        if (TextUtils.isEmpty(userName)) {
            mRootView.showError("电话号码不能为空");
        } else if (!Validator.isPhoneValid(userName)) {
            mRootView.showError("非法号码，请重新输入");
        } else if (!Validator.isPasswordValid(password)) {
            mRootView.showError("密码只能是6-16位的字符、数字和下划线");
        } else if (TextUtils.isEmpty(packageId)) {
            mRootView.showMessage("非法包体");
        } else if (TextUtils.isEmpty(smsCode)) {
            mRootView.showError("验证码不能为空");
        } else {
            // Only the password is encrypted, with RsaEncryptor.KEY; the other three values are
            // sent as given. The encryption runs on the calling thread, because the arguments are
            // built before subscribeOn takes effect.
            mModel.register(userName, packageId, RsaEncryptor.
                    encrypt(password, RsaEncryptor.KEY), smsCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LoginResult>() {
                        @Override
                        public void accept(LoginResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // The view hears of success before the local store changes.
                                // deleteAll followed by insert leaves the returned user as the
                                // only stored row, and subscribers to the tag receive that same
                                // object.
                                mRootView.onLoginSuccess(result);
                                UserManager userManager = new UserManager();
                                userManager.deleteAll();
                                userManager.insert(result.getData());

                                EventBus.getDefault().post(result.getData(), "login_result_data");//发送登录成功的结果
                            } else {
                                // On failure this shows getMsg(), whereas sendVerifyCode shows the
                                // data field.
                                mRootView.showError(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Stream errors are printed and then reported through showError with a
                            // fixed network message.
                            throwable.printStackTrace();
                            mRootView.showError("网络异常");
                        }
                    });
        }
    }
}
