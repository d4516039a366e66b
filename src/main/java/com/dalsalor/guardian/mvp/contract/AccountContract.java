/*
 * Contract for the icon upload: the model sends a user id and a file and answers a BaseResult, and
 * the view is told either the error text or success.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.io.File;

import io.reactivex.Observable;

public interface AccountContract {
    interface AccountContractView extends IView {
        void showError(String message);

        void onUploadSuccess();
    }

    interface AccountModel extends IModel {
        Observable<BaseResult> uploadIcon(String appUserId, File file);
    }
}
