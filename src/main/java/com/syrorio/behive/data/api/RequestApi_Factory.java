/*
 * Supplies RequestApi instances to dependency injection, wrapping whatever service the stored
 * Provider returns.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestApi_Factory implements Factory<RequestApi> {
  private final Provider<RequestApi.RequestRestService> serviceProvider;

  public RequestApi_Factory(Provider<RequestApi.RequestRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RequestApi get() {
    // A new RequestApi is built on each call, with the service fetched again from the provider.
    return new RequestApi(serviceProvider.get());
  }

  public static RequestApi_Factory create(
      Provider<RequestApi.RequestRestService> serviceProvider) {
    return new RequestApi_Factory(serviceProvider);
  }
}
