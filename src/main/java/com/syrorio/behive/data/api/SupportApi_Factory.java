/*
 * Creates SupportApi objects for dependency injection from a Provider of the REST service, which
 * it stores until get() is called.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportApi_Factory implements Factory<SupportApi> {
  private final Provider<SupportApi.SupportRestService> serviceProvider;

  public SupportApi_Factory(Provider<SupportApi.SupportRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SupportApi get() {
    // Each call builds a fresh SupportApi around a service newly taken from the provider.
    return new SupportApi(serviceProvider.get());
  }

  public static SupportApi_Factory create(
      Provider<SupportApi.SupportRestService> serviceProvider) {
    return new SupportApi_Factory(serviceProvider);
  }
}
