/*
 * Gives dependency injection TaskLocationsApi objects, each wrapping the REST service returned by
 * the Provider kept in the field.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskLocationsApi_Factory implements Factory<TaskLocationsApi> {
  private final Provider<TaskLocationsApi.TaskLocationsRestService> serviceProvider;

  public TaskLocationsApi_Factory(
      Provider<TaskLocationsApi.TaskLocationsRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TaskLocationsApi get() {
    // A separate TaskLocationsApi comes from each call, and the service is requested from the
    // provider every time.
    return new TaskLocationsApi(serviceProvider.get());
  }

  public static TaskLocationsApi_Factory create(
      Provider<TaskLocationsApi.TaskLocationsRestService> serviceProvider) {
    return new TaskLocationsApi_Factory(serviceProvider);
  }
}
