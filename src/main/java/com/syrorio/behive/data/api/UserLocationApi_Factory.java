/*
 * Supplies UserLocationApi instances to Dagger by pairing a fresh UserLocationApi with the service
 * the provider yields.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationApi_Factory implements Factory<UserLocationApi> {
  private final Provider<UserLocationApi.UserLocationRestService> serviceProvider;

  public UserLocationApi_Factory(
      Provider<UserLocationApi.UserLocationRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserLocationApi get() {
    // The provider is asked again on every call, and no instance is kept.
    return new UserLocationApi(serviceProvider.get());
  }

  public static UserLocationApi_Factory create(
      Provider<UserLocationApi.UserLocationRestService> serviceProvider) {
    return new UserLocationApi_Factory(serviceProvider);
  }
}
