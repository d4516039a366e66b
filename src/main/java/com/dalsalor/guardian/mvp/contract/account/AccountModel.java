package com.dalsalor.guardian.mvp.contract.account;

import com.dalsalor.guardian.mvp.contract.AccountContract;

/** The avatar model, as UserIconModel names it. */
public interface AccountModel extends AccountContract.AccountModel {
}
