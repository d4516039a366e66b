/*
 * withdraw sends the channel, the user's phone and id, the amount, the two account names and the
 * encrypted pay password; getBalance then reloads the balance and writes it into the stored user.
 * Both run on an IO thread and handle replies on the main thread, showing a fixed network message
 * when a request throws.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.rsa.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.WithdrawalsContract;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** 提现: sends the request with the encrypted pay password; on success the balance is fetched again. */
public class WithdrawalsPresenter extends BasePresenter<WithdrawalsContract.Model, WithdrawalsContract.View> {

    public WithdrawalsPresenter(WithdrawalsContract.Model model, WithdrawalsContract.View view) {
        super(model, view);
    }

    public void withdraw(String money, String alipayName, String name, String payPwd) {
        // Needs a signed-in user, because the stored user is read without a null check.
        UserDataBean user = GuardianApplication.getUserData();
        // AppConfig.channel is turned into text by string concatenation, and the pay password is
        // RSA-encrypted with RsaEncryptor.KEY.
        mModel.withdraw("" + AppConfig.channel, user.getPhone(), user.getId(), money, alipayName, name,
                RsaEncryptor.encrypt(payPwd, RsaEncryptor.KEY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The server's message is shown on both success and failure; only code 0 goes
                    // on to reload the balance.
                    mRootView.showMessage(result.getData());
                    if (result.getCode() == 0) {
                        getBalance();
                    }
                }, throwable -> mRootView.showMessage("网络异常"));
    }

    /** The balance from the server, kept in the stored user as well. */
    public void getBalance() {
        mModel.getBalance(GuardianApplication.getUserData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() != 0) {
                        mRootView.showMessage(result.getData());
                        return;
                    }
                    // The user is read again when the reply arrives, so the update goes to
                    // whichever user is stored at that moment.
                    UserDataBean user = GuardianApplication.getUserData();
                    user.setBalance(result.getData());
                    new UserManager().update(user);
                    mRootView.showBalance(result.getData());
                }, throwable -> mRootView.showMessage("网络异常"));
    }
}
