/*
 * Creates NotificationApi objects for dependency injection, taking the REST service from the
 * Provider it is given and keeps.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationApi_Factory implements Factory<NotificationApi> {
  private final Provider<NotificationApi.NotificationRestService> serviceProvider;

  public NotificationApi_Factory(
      Provider<NotificationApi.NotificationRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationApi get() {
    // Each call yields a new NotificationApi and asks the provider for the service again; no
    // instance is held here.
    return new NotificationApi(serviceProvider.get());
  }

  public static NotificationApi_Factory create(
      Provider<NotificationApi.NotificationRestService> serviceProvider) {
    return new NotificationApi_Factory(serviceProvider);
  }
}
