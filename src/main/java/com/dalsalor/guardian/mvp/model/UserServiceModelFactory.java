/*
 * Supplies UserServiceModel instances to Dagger. Each get() reads a repository manager, Gson and
 * Application from its providers, constructs the model and runs the members injector over it
 * before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserServiceModelFactory implements Factory<UserServiceModel> {
  private final MembersInjector<UserServiceModel> membersInjector;

  private final Provider<IRepositoryManager> baseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserServiceModelFactory(
      MembersInjector<UserServiceModel> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions are disabled unless enabled at run time. In that case a null argument passes here
    // and fails with a NullPointerException when get() calls it.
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
  public UserServiceModel get() {
    // Nothing is reused between calls, so each call creates a new model from the providers'
    // current values, with members injected after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserServiceModel(
            baseProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<UserServiceModel> create(
      MembersInjector<UserServiceModel> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static factory method matching the constructor, returned as a Factory.
    return new UserServiceModelFactory(membersInjector, baseProvider, gsonProvider, applicationProvider);
  }
}
