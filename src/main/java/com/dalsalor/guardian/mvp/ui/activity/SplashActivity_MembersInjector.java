/*
 * Dagger members injector for SplashActivity, built on a Provider of SplashPresenter.
 * injectMembers verifies the activity is non-null, then forwards it and the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.SplashPresenter;

public final class SplashActivity_MembersInjector
    implements dagger.MembersInjector<SplashActivity> {
  private final javax.inject.Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      javax.inject.Provider<SplashPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SplashActivity> create(
      javax.inject.Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fails fast on null, so no partial injection can take place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
