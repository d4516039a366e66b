/*
 * Dagger members injector for OrderHistoryActivity, whose presenter type here is
 * SettingsPresenter. It stores a Provider of that presenter, and injectMembers rejects a null
 * activity and otherwise passes activity and provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.SettingsPresenter;

public final class OrderHistoryActivity_MembersInjector
    implements dagger.MembersInjector<OrderHistoryActivity> {
  private final javax.inject.Provider<SettingsPresenter> presenterProvider;

  public OrderHistoryActivity_MembersInjector(
      javax.inject.Provider<SettingsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory returning a new injector each call; it adds nothing beyond the constructor.
   */
  public static dagger.MembersInjector<OrderHistoryActivity> create(
      javax.inject.Provider<SettingsPresenter> presenterProvider) {
    return new OrderHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
