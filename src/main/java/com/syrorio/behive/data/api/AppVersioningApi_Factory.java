/*
 * Builds an AppVersioningApi from a provider of its REST service, asking the provider for a
 * service on every get() and returning a new AppVersioningApi each time; create just wraps the
 * constructor.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersioningApi_Factory implements Factory<AppVersioningApi> {
  private final Provider<AppVersioningApi.ApiVersioningRestService> serviceProvider;

  public AppVersioningApi_Factory(
      Provider<AppVersioningApi.ApiVersioningRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppVersioningApi get() {
    return new AppVersioningApi(serviceProvider.get());
  }

  public static AppVersioningApi_Factory create(
      Provider<AppVersioningApi.ApiVersioningRestService> serviceProvider) {
    return new AppVersioningApi_Factory(serviceProvider);
  }
}
