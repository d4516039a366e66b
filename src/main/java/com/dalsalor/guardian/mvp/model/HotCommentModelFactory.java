/*
 * Supplies HotCommentModel instances to Dagger. On each get() it takes one value from each
 * provider, constructs the model, and lets the members injector complete it before handing it
 * back.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HotCommentModelFactory implements Factory<HotCommentModel> {
  private final MembersInjector<HotCommentModel> membersInjector;

  private final Provider<IRepositoryManager> baseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HotCommentModelFactory(
      MembersInjector<HotCommentModel> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions are off unless the runtime enables them. In that case a null provider is accepted
    // here and only fails with a NullPointerException when get() calls it.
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
  public HotCommentModel get() {
    // A new model is made on every call, using the providers' current values, and the members
    // injector runs on the constructed instance before it is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HotCommentModel(
            baseProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<HotCommentModel> create(
      MembersInjector<HotCommentModel> membersInjector,
      Provider<IRepositoryManager> baseProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static factory method equivalent to calling the constructor, returning the result as a
    // Factory.
    return new HotCommentModelFactory(membersInjector, baseProvider, gsonProvider, applicationProvider);
  }
}
