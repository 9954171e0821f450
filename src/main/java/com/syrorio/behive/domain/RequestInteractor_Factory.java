/*
 * Implements Dagger's Factory for RequestInteractor, holding providers for CompanyRepo,
 * RequestRepo and UserInteractor. Each get() takes a value from every provider and constructs a
 * new RequestInteractor. The values are passed as company repository, request repository, user
 * interactor, which matches the constructor's parameter order but not the field order in
 * RequestInteractor. The static create method builds the factory from the same three providers.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.RequestRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestInteractor_Factory implements Factory<RequestInteractor> {
  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<RequestRepo> requestRepoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public RequestInteractor_Factory(
      Provider<CompanyRepo> companyRepoProvider,
      Provider<RequestRepo> requestRepoProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.companyRepoProvider = companyRepoProvider;
    this.requestRepoProvider = requestRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public RequestInteractor get() {
    return new RequestInteractor(
        companyRepoProvider.get(), requestRepoProvider.get(), userInteractorProvider.get());
  }

  public static RequestInteractor_Factory create(
      Provider<CompanyRepo> companyRepoProvider,
      Provider<RequestRepo> requestRepoProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new RequestInteractor_Factory(
        companyRepoProvider, requestRepoProvider, userInteractorProvider);
  }
}
