/*
 * View shows the balance before a withdrawal, RecordView the paged history, and one Model serves
 * both screens.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/** 提现 (WithdrawalsActivity) and 提现记录 (WithdrawalsRecordActivity). */
public interface WithdrawalsContract {
    interface View extends IView {
        void showBalance(String balance);
    }

    interface RecordView extends IView {
        void showRecords(List<WithdrawalsListResult.DataBeanX.DataBean> records, boolean refresh, boolean end);
    }

    interface Model extends IModel {
        /**
         * Seven strings in a fixed order, the amount and pay password included, so the caller
         * passes money already formatted as text.
         */
        Observable<BaseResult> withdraw(String cid, String phone, String appuserid, String money, String alipayname,
                                        String nickname, String paypwd);

        Observable<BaseResult> getBalance(String appuserid);

        /**
         * The page number is passed as a string.
         */
        Observable<WithdrawalsListResult> getWithdrawals(String appuserid, String page);
    }
}
