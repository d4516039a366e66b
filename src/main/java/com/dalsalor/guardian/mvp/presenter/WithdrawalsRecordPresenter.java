/*
 * Fetches the signed-in user's withdrawal records page by page on the io scheduler and hands each
 * page to the RecordView on the main thread. The page number is sent as a string.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.WithdrawalsContract;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** 提现记录: the user's withdrawals, a page at a time; the page advances only when it has arrived. */
public class WithdrawalsRecordPresenter extends BasePresenter<WithdrawalsContract.Model, WithdrawalsContract.RecordView> {
    private int page;

    public WithdrawalsRecordPresenter(WithdrawalsContract.Model model, WithdrawalsContract.RecordView view) {
        super(model, view);
    }

    public void getWithdrawals(boolean refresh) {
        int next = refresh ? 1 : page + 1;
        mModel.getWithdrawals(GuardianApplication.getUserData().getId(), "" + next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() != 0 || result.getData() == null) {
                        mRootView.showMessage("加载失败");
                        return;
                    }
                    // Updated only on a good reply. With page at 2, a failed load-more leaves it
                    // at 2, so the next call asks for 3 again.
                    page = next;
                    // The third argument tells the view whether this was the last page; for
                    // example, next 3 and last_page 3 give true.
                    mRootView.showRecords(result.getData().getData(), refresh, next >= result.getData().getLast_page());
                }, throwable -> mRootView.showMessage("网络异常"));
    }
}
