/*
 * Dagger members injector for WithdrawalsActivity. It holds a Provider of WithdrawalsPresenter,
 * and injectMembers rejects null, then passes the activity and provider to
 * BaseActivity_MembersInjector.injectMPresenter for the shared base-activity injection.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.WithdrawalsPresenter;

public final class WithdrawalsActivity_MembersInjector
    implements dagger.MembersInjector<WithdrawalsActivity> {
  private final javax.inject.Provider<WithdrawalsPresenter> presenterProvider;

  public WithdrawalsActivity_MembersInjector(
      javax.inject.Provider<WithdrawalsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory; equivalent to calling the public constructor with the same provider.
   */
  public static dagger.MembersInjector<WithdrawalsActivity> create(
      javax.inject.Provider<WithdrawalsPresenter> presenterProvider) {
    return new WithdrawalsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
