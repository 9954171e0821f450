/*
 * Supplies TaskApi instances to dependency injection, built around the service from the stored
 * Provider.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskApi_Factory implements Factory<TaskApi> {
  private final Provider<TaskApi.TaskRestService> serviceProvider;

  public TaskApi_Factory(Provider<TaskApi.TaskRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TaskApi get() {
    // Makes a new TaskApi per call and asks the provider for the service each time.
    return new TaskApi(serviceProvider.get());
  }

  public static TaskApi_Factory create(Provider<TaskApi.TaskRestService> serviceProvider) {
    return new TaskApi_Factory(serviceProvider);
  }
}
