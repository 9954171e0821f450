/*
 * Gives dependency injection a way to create InvitationApi objects, passing each one the service
 * taken from the stored Provider.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvitationApi_Factory implements Factory<InvitationApi> {
  private final Provider<InvitationApi.InvitationRestService> serviceProvider;

  public InvitationApi_Factory(Provider<InvitationApi.InvitationRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InvitationApi get() {
    // Builds a fresh InvitationApi and requests the service anew on every call.
    return new InvitationApi(serviceProvider.get());
  }

  public static InvitationApi_Factory create(
      Provider<InvitationApi.InvitationRestService> serviceProvider) {
    return new InvitationApi_Factory(serviceProvider);
  }
}
