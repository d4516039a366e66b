/*
 * Supplies SettingsModelTwo instances to Dagger. On each get() it combines one value from each
 * provider into a new model and runs the members injector on it before returning.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingsModelTwoFactory implements Factory<SettingsModelTwo> {
  private final MembersInjector<SettingsModelTwo> membersInjector;

  private final Provider<IRepositoryManager> baseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingsModelTwoFactory(
      MembersInjector<SettingsModelTwo> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Effective only when assertions are enabled. Without them a null argument is stored and fails
    // as a NullPointerException during get().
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
  public SettingsModelTwo get() {
    // A fresh model is built on every call from the providers' current values, and injected
    // members are set only once construction is done.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsModelTwo(
            baseProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<SettingsModelTwo> create(
      MembersInjector<SettingsModelTwo> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static method equivalent to the constructor, exposing the result as a Factory.
    return new SettingsModelTwoFactory(membersInjector, baseProvider, gsonProvider, applicationProvider);
  }
}
