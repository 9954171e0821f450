/*
 * Dagger factory that builds AccountSettingsRepo from a provider of the API. Each call to get()
 * takes the provider's current API value and calls the constructor. create() is a static shortcut
 * for the constructor.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.AccountSettingsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsRepo_Factory implements Factory<AccountSettingsRepo> {
  private final Provider<AccountSettingsApi> accountSettingsApiProvider;

  public AccountSettingsRepo_Factory(Provider<AccountSettingsApi> accountSettingsApiProvider) {
    this.accountSettingsApiProvider = accountSettingsApiProvider;
  }

  @Override
  public AccountSettingsRepo get() {
    return new AccountSettingsRepo(accountSettingsApiProvider.get());
  }

  public static AccountSettingsRepo_Factory create(
      Provider<AccountSettingsApi> accountSettingsApiProvider) {
    return new AccountSettingsRepo_Factory(accountSettingsApiProvider);
  }
}
