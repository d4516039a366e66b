/*
 * Supplies NicknameModel instances to Dagger. Each get() pulls a repository manager, Gson and
 * Application from the providers, passes them to the constructor and runs the members injector on
 * the result before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NicknameModelFactory implements Factory<NicknameModel> {
  private final MembersInjector<NicknameModel> membersInjector;

  private final Provider<IRepositoryManager> baseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NicknameModelFactory(
      MembersInjector<NicknameModel> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks only execute when assertions are enabled. Otherwise a null argument is stored
    // and fails with a NullPointerException the first time get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NicknameModel get() {
    // No instance is reused, so every call returns a fresh model built from the providers' current
    // values and completed by the members injector.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NicknameModel(
            baseProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<NicknameModel> create(
      MembersInjector<NicknameModel> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static creation method, equivalent to the constructor and typed as Factory.
    return new NicknameModelFactory(membersInjector, baseProvider, gsonProvider, applicationProvider);
  }
}
