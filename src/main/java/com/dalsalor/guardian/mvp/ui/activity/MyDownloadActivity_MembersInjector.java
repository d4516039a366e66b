/*
 * Dagger members injector for MyDownloadActivity, built around a Provider of ProfilePresenter.
 * injectMembers checks the activity for null and then forwards it with the provider to
 * BaseActivity_MembersInjector.injectMPresenter, which performs the base presenter injection.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ProfilePresenter;

public final class MyDownloadActivity_MembersInjector
    implements dagger.MembersInjector<MyDownloadActivity> {
  private final javax.inject.Provider<ProfilePresenter> presenterProvider;

  public MyDownloadActivity_MembersInjector(
      javax.inject.Provider<ProfilePresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise the provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MyDownloadActivity> create(
      javax.inject.Provider<ProfilePresenter> presenterProvider) {
    return new MyDownloadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyDownloadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
