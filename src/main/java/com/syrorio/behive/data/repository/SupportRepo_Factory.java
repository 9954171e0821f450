/*
 * Dagger factory for SupportRepo that holds providers for SupportApi and UserInteractor and builds
 * a new repository from both on every get() call; create is a static shorthand for the
 * constructor.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.SupportApi;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportRepo_Factory implements Factory<SupportRepo> {
  private final Provider<SupportApi> supportApiProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public SupportRepo_Factory(
      Provider<SupportApi> supportApiProvider, Provider<UserInteractor> userInteractorProvider) {
    this.supportApiProvider = supportApiProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SupportRepo get() {
    // Both providers are queried on each call, API first, and the results go to the constructor in
    // that order.
    return new SupportRepo(supportApiProvider.get(), userInteractorProvider.get());
  }

  public static SupportRepo_Factory create(
      Provider<SupportApi> supportApiProvider, Provider<UserInteractor> userInteractorProvider) {
    return new SupportRepo_Factory(supportApiProvider, userInteractorProvider);
  }
}
