/*
 * Dagger members injector for SearchActivity, holding a Provider of GameSearchPresenter. After a
 * null check, injectMembers passes the activity and provider to
 * BaseActivity_MembersInjector.injectMPresenter, which is where the presenter is assigned.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.GameSearchPresenter;

public final class SearchActivity_MembersInjector
    implements dagger.MembersInjector<SearchActivity> {
  private final javax.inject.Provider<GameSearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(
      javax.inject.Provider<GameSearchPresenter> presenterProvider) {
    // Only checked when assertions are switched on in the running JVM.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SearchActivity> create(
      javax.inject.Provider<GameSearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
