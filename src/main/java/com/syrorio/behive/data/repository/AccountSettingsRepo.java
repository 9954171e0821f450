/*
 * Fetches and updates account settings through the API and turns each response's nested settings
 * payload into the clean AccountSettings model, which holds the do-not-disturb type and the
 * intercom optimization value. Both calls share one mapper, so a read and a write yield results of
 * the same shape.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.AccountSettingsApi;
import com.syrorio.behive.data.model.clean.user.AccountSettings;
import com.syrorio.behive.data.model.req.UpdateAccountSettingsReq;
import com.syrorio.behive.data.model.res.AccountSettingsRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountSettingsRepo {

    private AccountSettingsApi accountSettingsApi;

    @Inject
    public AccountSettingsRepo(AccountSettingsApi accountSettingsApi) {
        this.accountSettingsApi = accountSettingsApi;
    }

    public Single<AccountSettings> getAccountSettings() {
        return accountSettingsApi.getAccountSettings().map(res -> mapToAccountSettings(res.getAccountSettings()));
    }

    public Single<AccountSettings> updateAccountSettings(int dndType, int intercomOptimization) {
        // The two ints are sent unchanged in the request body. The result comes from the settings
        // the server returns, not from these inputs.
        return accountSettingsApi.updateAccountSettings(new UpdateAccountSettingsReq(dndType, intercomOptimization))
                .map(res -> mapToAccountSettings(res.getAccountSettings()));
    }

    private AccountSettings mapToAccountSettings(AccountSettingsRes res) {
        return new AccountSettings(res.getDndType(), res.getIntercomOptimization());
    }
}
