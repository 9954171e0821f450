/*
 * Dagger factory for SafetyStatusRepo that holds providers for SafetyStatusApi and UserInteractor.
 * On each get() call it asks both providers for an instance and passes them to the constructor,
 * API first and interactor second. The static create method only wraps the constructor, and no
 * instance is cached here, so every get() yields a new repository.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.SafetyStatusApi;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyStatusRepo_Factory implements Factory<SafetyStatusRepo> {
  private final Provider<SafetyStatusApi> safetyStatusApiProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public SafetyStatusRepo_Factory(
      Provider<SafetyStatusApi> safetyStatusApiProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.safetyStatusApiProvider = safetyStatusApiProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SafetyStatusRepo get() {
    return new SafetyStatusRepo(safetyStatusApiProvider.get(), userInteractorProvider.get());
  }

  public static SafetyStatusRepo_Factory create(
      Provider<SafetyStatusApi> safetyStatusApiProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new SafetyStatusRepo_Factory(safetyStatusApiProvider, userInteractorProvider);
  }
}
