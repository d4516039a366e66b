/*
 * Dagger members injector for PtbPayActivity. It holds a Provider of BalancePresenter, and
 * injectMembers throws NullPointerException for a null activity, else forwards the activity and
 * provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.BalancePresenter;

public final class PtbPayActivity_MembersInjector
    implements dagger.MembersInjector<PtbPayActivity> {
  private final javax.inject.Provider<BalancePresenter> presenterProvider;

  public PtbPayActivity_MembersInjector(
      javax.inject.Provider<BalancePresenter> presenterProvider) {
    // Effective only with assertions enabled at run time; a null provider otherwise passes
    // silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PtbPayActivity> create(
      javax.inject.Provider<BalancePresenter> presenterProvider) {
    return new PtbPayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PtbPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
