/*
 * Dagger members injector for SetPayPwdActivity. It stores a Provider of PayPasswordPresenter, and
 * injectMembers throws NullPointerException for a null activity and otherwise delegates to
 * BaseActivity_MembersInjector.injectMPresenter with the provider.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.PayPasswordPresenter;

public final class SetPayPwdActivity_MembersInjector
    implements dagger.MembersInjector<SetPayPwdActivity> {
  private final javax.inject.Provider<PayPasswordPresenter> presenterProvider;

  public SetPayPwdActivity_MembersInjector(
      javax.inject.Provider<PayPasswordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SetPayPwdActivity> create(
      javax.inject.Provider<PayPasswordPresenter> presenterProvider) {
    return new SetPayPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the provider is forwarded; obtaining the presenter from it happens inside the base
    // injector.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
