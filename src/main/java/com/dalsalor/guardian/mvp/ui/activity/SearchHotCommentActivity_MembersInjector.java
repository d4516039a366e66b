/*
 * Dagger members injector for SearchHotCommentActivity. It wraps a Provider of
 * HotCommentSearchPresenter, and injectMembers hands a non-null activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter so the base activity's presenter injection runs.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.HotCommentSearchPresenter;

public final class SearchHotCommentActivity_MembersInjector
    implements dagger.MembersInjector<SearchHotCommentActivity> {
  private final javax.inject.Provider<HotCommentSearchPresenter> presenterProvider;

  public SearchHotCommentActivity_MembersInjector(
      javax.inject.Provider<HotCommentSearchPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SearchHotCommentActivity> create(
      javax.inject.Provider<HotCommentSearchPresenter> presenterProvider) {
    // Each call builds a fresh injector around the same provider reference; the injector holds no
    // other state.
    return new SearchHotCommentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchHotCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
