/*
 * Builds CompanyApi objects for dependency injection from a Provider of the REST service, which it
 * keeps and asks for a service only when an instance is needed.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanyApi_Factory implements Factory<CompanyApi> {
  private final Provider<CompanyApi.CompanyRestService> serviceProvider;

  public CompanyApi_Factory(Provider<CompanyApi.CompanyRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CompanyApi get() {
    // Each call builds a new CompanyApi and fetches the service again, so this factory itself
    // caches nothing.
    return new CompanyApi(serviceProvider.get());
  }

  public static CompanyApi_Factory create(
      Provider<CompanyApi.CompanyRestService> serviceProvider) {
    return new CompanyApi_Factory(serviceProvider);
  }
}
