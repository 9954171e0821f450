/*
 * Supplies CompanyRepo instances to Dagger. It keeps one provider per constructor dependency
 * (storage, company API and request API), and each get() call asks every provider for a value and
 * builds a fresh CompanyRepo from them; create is a static shortcut for the constructor.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.CompanyApi;
import com.syrorio.behive.data.api.RequestApi;
import com.syrorio.behive.data.storage.CompanyListStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyRepo_Factory implements Factory<CompanyRepo> {
  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<CompanyApi> companyApiProvider;

  private final Provider<RequestApi> requestApiProvider;

  public CompanyRepo_Factory(
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<CompanyApi> companyApiProvider,
      Provider<RequestApi> requestApiProvider) {
    this.companyListStorageProvider = companyListStorageProvider;
    this.companyApiProvider = companyApiProvider;
    this.requestApiProvider = requestApiProvider;
  }

  @Override
  public CompanyRepo get() {
    // The arguments follow the constructor's order of storage, company API, then request API, so
    // any change to that parameter order must be matched here.
    return new CompanyRepo(
        companyListStorageProvider.get(), companyApiProvider.get(), requestApiProvider.get());
  }

  public static CompanyRepo_Factory create(
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<CompanyApi> companyApiProvider,
      Provider<RequestApi> requestApiProvider) {
    return new CompanyRepo_Factory(
        companyListStorageProvider, companyApiProvider, requestApiProvider);
  }
}
