/*
 * Response envelope whose data key holds an AppVersionRes, read and replaced through the getter
 * and setter; the other fields come from BaseResponse.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

public class AppVersionResponseRes extends BaseResponse {
    @SerializedName("data")
    private AppVersionRes appVersion;

    public AppVersionRes getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionRes appVersion) {
        this.appVersion = appVersion;
    }
}
