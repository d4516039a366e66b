/*
 * Widens the shared LoginModel contract with a login call that takes the account and password as
 * plain strings and returns an Observable of LoginResult.
 */
package com.dalsalor.guardian.mvp.contract.login;

import com.dalsalor.guardian.mvp.model.entity.LoginResult;

import io.reactivex.Observable;

/** The user model: log in (account, password), and the register calls of the LoginModel contract. */
public interface LoginContract extends com.dalsalor.guardian.mvp.contract.LoginContract.LoginModel {
    Observable<LoginResult> login(String account, String password);
}
