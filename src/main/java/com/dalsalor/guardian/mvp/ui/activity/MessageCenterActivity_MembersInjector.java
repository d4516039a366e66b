/*
 * Dagger members injector for MessageCenterActivity. It keeps a Provider of MessagePresenter, and
 * injectMembers hands a non-null activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter is filled in by the shared
 * base-activity injection code rather than here.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.MessagePresenter;

public final class MessageCenterActivity_MembersInjector
    implements dagger.MembersInjector<MessageCenterActivity> {
  private final javax.inject.Provider<MessagePresenter> presenterProvider;

  public MessageCenterActivity_MembersInjector(
      javax.inject.Provider<MessagePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MessageCenterActivity> create(
      javax.inject.Provider<MessagePresenter> presenterProvider) {
    return new MessageCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    // A null activity fails here with NullPointerException, before the provider is passed
    // anywhere.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
