/*
 * Gson fills accountSettings from the envelope's data key; getAccountSettings returns null when
 * that key is absent or null, and success comes from BaseResponse.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's account settings.
 */
public class GetAccountSettingsRes extends BaseResponse {
    @SerializedName("data")
    private AccountSettingsRes accountSettings;

    public AccountSettingsRes getAccountSettings() {
        return accountSettings;
    }

    public void setAccountSettings(AccountSettingsRes accountSettings) {
        this.accountSettings = accountSettings;
    }
}
