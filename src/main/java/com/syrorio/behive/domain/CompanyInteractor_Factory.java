/*
 * Implements Dagger's Factory for CompanyInteractor, keeping one Provider per dependency and
 * building a new instance from fresh provider values on every get(). Arguments are passed as
 * repository, auth API, user interactor. That is the constructor's parameter order, not the field
 * order inside CompanyInteractor, so any change to that constructor must be matched here. The
 * static create method builds the same factory.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.api.AuthApi;
import com.syrorio.behive.data.repository.CompanyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyInteractor_Factory implements Factory<CompanyInteractor> {
  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public CompanyInteractor_Factory(
      Provider<CompanyRepo> companyRepoProvider,
      Provider<AuthApi> authApiProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.companyRepoProvider = companyRepoProvider;
    this.authApiProvider = authApiProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public CompanyInteractor get() {
    return new CompanyInteractor(
        companyRepoProvider.get(), authApiProvider.get(), userInteractorProvider.get());
  }

  public static CompanyInteractor_Factory create(
      Provider<CompanyRepo> companyRepoProvider,
      Provider<AuthApi> authApiProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new CompanyInteractor_Factory(
        companyRepoProvider, authApiProvider, userInteractorProvider);
  }
}
