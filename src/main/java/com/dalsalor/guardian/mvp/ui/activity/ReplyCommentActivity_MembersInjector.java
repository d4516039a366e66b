/*
 * Dagger members injector for ReplyCommentActivity. It stores a Provider of CommentPresenter, and
 * injectMembers forwards any non-null activity with that provider to
 * BaseActivity_MembersInjector.injectMPresenter, the shared base-activity injection step.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.CommentPresenter;

public final class ReplyCommentActivity_MembersInjector
    implements dagger.MembersInjector<ReplyCommentActivity> {
  private final javax.inject.Provider<CommentPresenter> presenterProvider;

  public ReplyCommentActivity_MembersInjector(
      javax.inject.Provider<CommentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ReplyCommentActivity> create(
      javax.inject.Provider<CommentPresenter> presenterProvider) {
    return new ReplyCommentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReplyCommentActivity instance) {
    // Null is rejected up front so the delegated call below always receives a real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
