/*
 * Builds UploadApi objects for dependency injection from the REST service that the stored Provider
 * supplies.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UploadApi_Factory implements Factory<UploadApi> {
  private final Provider<UploadApi.UploadRestService> serviceProvider;

  public UploadApi_Factory(Provider<UploadApi.UploadRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UploadApi get() {
    // Every call creates a new UploadApi and fetches the service from the provider again.
    return new UploadApi(serviceProvider.get());
  }

  public static UploadApi_Factory create(Provider<UploadApi.UploadRestService> serviceProvider) {
    return new UploadApi_Factory(serviceProvider);
  }
}
