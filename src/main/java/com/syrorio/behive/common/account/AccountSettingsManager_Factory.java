/*
 * Builds an AccountSettingsManager around the repository that its provider supplies. get() keeps
 * no instance, so each call constructs a new manager with a freshly fetched repository. create is
 * static shorthand for the constructor.
 */
package com.syrorio.behive.common.account;

import com.syrorio.behive.data.repository.AccountSettingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsManager_Factory implements Factory<AccountSettingsManager> {
  private final Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  public AccountSettingsManager_Factory(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    this.accountSettingsRepoProvider = accountSettingsRepoProvider;
  }

  @Override
  public AccountSettingsManager get() {
    // A new manager also starts with an empty cache.
    return new AccountSettingsManager(accountSettingsRepoProvider.get());
  }

  public static AccountSettingsManager_Factory create(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    return new AccountSettingsManager_Factory(accountSettingsRepoProvider);
  }
}
