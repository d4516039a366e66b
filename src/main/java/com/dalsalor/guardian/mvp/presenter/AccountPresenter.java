/*
 * Sends the user's id and an image file through the model on an IO thread, then handles the reply
 * on the main thread: code 0 calls onUploadSuccess, any other code shows the server's data text,
 * and a thrown error shows a fixed network-error message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Account screen: uploads the cropped photo as the user's avatar. */
public class AccountPresenter extends BasePresenter<AccountContract.AccountModel, AccountContract.AccountContractView> {

    /**
     * Only model and view reach BasePresenter; the error handler, application, image loader and
     * app manager are accepted but not kept.
     */
    public AccountPresenter(AccountContract.AccountModel model, AccountContract.AccountContractView view, RxErrorHandler errorHandler,
                            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
    }

    public void uploadHeadImage(String appUserId, File file) {
        mModel.uploadIcon(appUserId, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        mRootView.onUploadSuccess();
                    } else {
                        mRootView.showError(result.getData());
                    }
                }, throwable -> mRootView.showError("网络异常"));
    }
}
