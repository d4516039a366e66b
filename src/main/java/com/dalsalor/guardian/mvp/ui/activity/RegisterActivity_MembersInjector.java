/*
 * Dagger members injector for RegisterActivity, wired to a Provider of LoginPresenter2.
 * injectMembers guards against a null activity and then delegates the presenter injection to
 * BaseActivity_MembersInjector.injectMPresenter with the stored provider.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.LoginPresenter2;

public final class RegisterActivity_MembersInjector
    implements dagger.MembersInjector<RegisterActivity> {
  private final javax.inject.Provider<LoginPresenter2> presenterProvider;

  public RegisterActivity_MembersInjector(
      javax.inject.Provider<LoginPresenter2> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RegisterActivity> create(
      javax.inject.Provider<LoginPresenter2> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passing the provider lets the base injector decide when get() is called; this class never
    // calls it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
