package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

/**
 * The latest published version of the app for one platform.
 */
public class AppVersionRes {
    @SerializedName("platform")
    private String platform;
    @SerializedName("version")
    private String version;
    /**
     * Kept as the raw server string.
     */
    @SerializedName("releaseDate")
    private String releaseDate;
    /**
     * True when the installed version may no longer be used.
     */
    @SerializedName("forceUpdate")
    private boolean forceUpdate;

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    @Override
    public String toString() {
        return "AppVersionRes{" +
                "platform='" + platform + '\'' +
                ", version='" + version + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", forceUpdate=" + forceUpdate +
                '}';
    }
}
