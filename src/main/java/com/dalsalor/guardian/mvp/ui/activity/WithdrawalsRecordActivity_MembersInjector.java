/*
 * Dagger members injector for WithdrawalsRecordActivity. The stored Provider of
 * WithdrawalsRecordPresenter is handed, together with each non-null activity, to
 * BaseActivity_MembersInjector.injectMPresenter, which does the actual presenter injection on the
 * base activity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.WithdrawalsRecordPresenter;

public final class WithdrawalsRecordActivity_MembersInjector
    implements dagger.MembersInjector<WithdrawalsRecordActivity> {
  private final javax.inject.Provider<WithdrawalsRecordPresenter> presenterProvider;

  public WithdrawalsRecordActivity_MembersInjector(
      javax.inject.Provider<WithdrawalsRecordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WithdrawalsRecordActivity> create(
      javax.inject.Provider<WithdrawalsRecordPresenter> presenterProvider) {
    return new WithdrawalsRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalsRecordActivity instance) {
    // A null activity throws NullPointerException here, so the delegated call never sees null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
