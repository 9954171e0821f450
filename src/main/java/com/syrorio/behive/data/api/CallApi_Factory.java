/*
 * Builds a CallApi from a provider of CallRestService, asking the provider on every get() and
 * returning a new CallApi; create mirrors the constructor.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallApi_Factory implements Factory<CallApi> {
  private final Provider<CallApi.CallRestService> serviceProvider;

  public CallApi_Factory(Provider<CallApi.CallRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CallApi get() {
    return new CallApi(serviceProvider.get());
  }

  public static CallApi_Factory create(Provider<CallApi.CallRestService> serviceProvider) {
    return new CallApi_Factory(serviceProvider);
  }
}
