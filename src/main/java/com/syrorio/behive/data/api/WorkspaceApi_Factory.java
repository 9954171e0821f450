/*
 * Supplies WorkspaceApi instances to Dagger: get wraps the service returned by the provider in a
 * new WorkspaceApi.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceApi_Factory implements Factory<WorkspaceApi> {
  private final Provider<WorkspaceApi.WorkspaceRestService> serviceProvider;

  public WorkspaceApi_Factory(Provider<WorkspaceApi.WorkspaceRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WorkspaceApi get() {
    // Each call asks the provider again and builds a separate WorkspaceApi.
    return new WorkspaceApi(serviceProvider.get());
  }

  public static WorkspaceApi_Factory create(
      Provider<WorkspaceApi.WorkspaceRestService> serviceProvider) {
    return new WorkspaceApi_Factory(serviceProvider);
  }
}
