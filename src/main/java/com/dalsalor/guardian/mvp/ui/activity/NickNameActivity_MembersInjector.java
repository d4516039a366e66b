/*
 * Dagger members injector for NickNameActivity. The static create factory and the constructor both
 * just store a Provider of NickNamePresenter, and injectMembers delegates the non-null activity
 * plus that provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;

public final class NickNameActivity_MembersInjector
    implements dagger.MembersInjector<NickNameActivity> {
  private final javax.inject.Provider<NickNamePresenter> presenterProvider;

  public NickNameActivity_MembersInjector(
      javax.inject.Provider<NickNamePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<NickNameActivity> create(
      javax.inject.Provider<NickNamePresenter> presenterProvider) {
    return new NickNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NickNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, not a presenter, so this class never calls get() on it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
