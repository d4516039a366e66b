/*
 * Dagger members injector for WelcomeActivity. It keeps a Provider of WelcomePresenter, and
 * injectMembers sends any non-null activity along with that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which performs the base presenter injection.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;

public final class WelcomeActivity_MembersInjector
    implements dagger.MembersInjector<WelcomeActivity> {
  private final javax.inject.Provider<WelcomePresenter> presenterProvider;

  public WelcomeActivity_MembersInjector(
      javax.inject.Provider<WelcomePresenter> presenterProvider) {
    // With assertions off this line does nothing, so null reaches the field.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WelcomeActivity> create(
      javax.inject.Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
