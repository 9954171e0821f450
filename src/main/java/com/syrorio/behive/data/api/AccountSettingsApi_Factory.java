/*
 * Builds an AccountSettingsApi from a provider of its REST service. Each get() asks the provider
 * for a service and constructs a new AccountSettingsApi, and create is a static shorthand for the
 * constructor.
 */
package com.syrorio.behive.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsApi_Factory implements Factory<AccountSettingsApi> {
  private final Provider<AccountSettingsApi.AccountSettingsRestService> serviceProvider;

  public AccountSettingsApi_Factory(
      Provider<AccountSettingsApi.AccountSettingsRestService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountSettingsApi get() {
    return new AccountSettingsApi(serviceProvider.get());
  }

  public static AccountSettingsApi_Factory create(
      Provider<AccountSettingsApi.AccountSettingsRestService> serviceProvider) {
    return new AccountSettingsApi_Factory(serviceProvider);
  }
}
