/*
 * Lets dependency injection construct SafetyStatusApi objects, giving each the REST service
 * supplied by the Provider held in the field.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafetyStatusApi_Factory implements Factory<SafetyStatusApi> {
  private final Provider<SafetyStatusApi.SafetyStatusRestService> serviceProvider;

  public SafetyStatusApi_Factory(
      Provider<SafetyStatusApi.SafetyStatusRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SafetyStatusApi get() {
    // Every call returns a new SafetyStatusApi and asks the provider for the service again.
    return new SafetyStatusApi(serviceProvider.get());
  }

  public static SafetyStatusApi_Factory create(
      Provider<SafetyStatusApi.SafetyStatusRestService> serviceProvider) {
    return new SafetyStatusApi_Factory(serviceProvider);
  }
}
