/*
 * PayPasswordModel only sets a new pay password for a user, and Model extends it with the edit
 * call that also needs the old one, so a Model implementation serves both uses. The view hears
 * success or a failure message.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/** Pay password: set it (PayPasswordModel) and change it (Model). */
public interface PayPasswordContract {
    interface PayPasswordView extends IView {
        void onResetSuccess();

        void showResetFailure(String message);
    }

    interface PayPasswordModel extends IModel {
        Observable<BaseResult> resetPayPassword(String appUserId, String payPwd);
    }

    interface Model extends PayPasswordModel {
        Observable<BaseResult> payPasswordEdit(String appUserId, String oldPwd, String newPwd);
    }
}
