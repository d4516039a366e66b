/*
 * Supplies SettingsModelThree instances to Dagger. Each get() takes one value from each provider,
 * builds the model and lets the members injector complete it before handing it back.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingsModelThreeFactory implements Factory<SettingsModelThree> {
  private final MembersInjector<SettingsModelThree> membersInjector;

  private final Provider<IRepositoryManager> baseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingsModelThreeFactory(
      MembersInjector<SettingsModelThree> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks run only with assertions enabled. When they are off, a null provider is
    // accepted and causes a NullPointerException later inside get().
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
  public SettingsModelThree get() {
    // There is no caching here, so each call yields a new model built from what the providers
    // return at that moment, with members injected after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsModelThree(
            baseProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<SettingsModelThree> create(
      MembersInjector<SettingsModelThree> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static equivalent of the constructor, returning the factory as Factory.
    return new SettingsModelThreeFactory(membersInjector, baseProvider, gsonProvider, applicationProvider);
  }
}
