/*
 * Keeps the account settings in memory for one shared instance. The first getAccountSettings
 * fetches from the repository and caches the result; later calls return the cache until invalidate
 * clears it. Each update first makes sure the settings are loaded. It then sends the new value
 * paired with the other cached setting and caches whatever the repository returns.
 */
package com.syrorio.behive.common.account;

import com.syrorio.behive.data.model.clean.user.AccountSettings;
import com.syrorio.behive.data.repository.AccountSettingsRepo;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountSettingsManager {

    private AccountSettings local;

    private AccountSettingsRepo accountSettingsRepo;

    @Inject
    public AccountSettingsManager(AccountSettingsRepo accountSettingsRepo) {
        this.accountSettingsRepo = accountSettingsRepo;
    }

    public boolean shouldFetchAccountSettings() {
        return local == null;
    }

    public Single<AccountSettings> getAccountSettings() {
        // The choice between cache and fetch happens when the method is called, not at
        // subscription; two calls made before the first fetch completes both hit the repository.
        return local == null
                ? accountSettingsRepo.getAccountSettings()
                .map(b -> {
                    local = b;
                    return local;
                })
                : Single.defer(() -> Single.just(local));
    }

    public void invalidate() {
        local = null;
    }

    public Single<AccountSettings> updateDndType(int dndType) {
        // Deferred so the current settings are read only after they have been loaded
        return getAccountSettings().toCompletable()
                .andThen(Single.defer(() -> accountSettingsRepo.updateAccountSettings(dndType, local.getIntercomOptimization())))
                .map(b -> {
                    local = b;
                    return local;
                });
    }

    public Single<AccountSettings> updateIntercomOptimization(int intercomOptimization) {
        // Deferred so the current settings are read only after they have been loaded
        return getAccountSettings().toCompletable()
                .andThen(Single.defer(() -> accountSettingsRepo.updateAccountSettings(local.getDndType(), intercomOptimization)))
                .map(b -> {
                    local = b;
                    return local;
                });
    }
}
