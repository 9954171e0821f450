/*
 * Builds a BadgesApi from a provider of its REST service, asking the provider on each get() and
 * returning a fresh BadgesApi; create wraps the constructor.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesApi_Factory implements Factory<BadgesApi> {
  private final Provider<BadgesApi.BadgesRestService> serviceProvider;

  public BadgesApi_Factory(Provider<BadgesApi.BadgesRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BadgesApi get() {
    return new BadgesApi(serviceProvider.get());
  }

  public static BadgesApi_Factory create(
      Provider<BadgesApi.BadgesRestService> serviceProvider) {
    return new BadgesApi_Factory(serviceProvider);
  }
}
