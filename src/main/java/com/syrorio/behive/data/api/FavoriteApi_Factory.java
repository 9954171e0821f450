/*
 * Supplies FavoriteApi instances to dependency injection, building each one around the service
 * returned by the stored Provider.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteApi_Factory implements Factory<FavoriteApi> {
  private final Provider<FavoriteApi.FavoriteRestService> serviceProvider;

  public FavoriteApi_Factory(Provider<FavoriteApi.FavoriteRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FavoriteApi get() {
    // A new FavoriteApi is made on every call, and the provider is asked for the service each
    // time.
    return new FavoriteApi(serviceProvider.get());
  }

  public static FavoriteApi_Factory create(
      Provider<FavoriteApi.FavoriteRestService> serviceProvider) {
    return new FavoriteApi_Factory(serviceProvider);
  }
}
