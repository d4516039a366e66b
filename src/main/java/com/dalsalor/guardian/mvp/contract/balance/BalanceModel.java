package com.dalsalor.guardian.mvp.contract.balance;

import com.dalsalor.guardian.mvp.contract.BalanceContract;

/** BalanceContract.BalanceModel under the name RechargeModel uses. */
public interface BalanceModel extends BalanceContract.BalanceModel {
}
