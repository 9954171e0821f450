/*
 * Asks the API for the newest app version, given the running one, and turns the reply into an
 * AppVersion. An unsuccessful reply becomes an error, and a missing version payload means no
 * update is available.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.AppVersioningApi;
import com.syrorio.behive.data.model.clean.AppVersion;
import com.syrorio.behive.data.model.res.AppVersionRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppVersioningRepo {

    private AppVersioningApi appVersioningApi;

    @Inject
    public AppVersioningRepo(AppVersioningApi appVersioningApi) {
        this.appVersioningApi = appVersioningApi;
    }

    public Single<AppVersion> getLatestVersion(String currentVersion) {
        // The first argument is the fixed "2". The RuntimeException thrown inside map reaches
        // subscribers as onError instead of escaping to the caller.
        return appVersioningApi.getLatestVersion("2", currentVersion).map(res -> {
            if (res.isSuccess())
                return mapToAppVersion(res.getAppVersion());
            else
                throw new RuntimeException();
        });
    }

    private AppVersion mapToAppVersion(AppVersionRes res) {
        AppVersion version = new AppVersion();
        // A successful reply with no version object means no newer version exists. Only the flag
        // is set, and the other fields keep their defaults.
        if (res == null)
            version.setHasNewVersion(false);
        else {
            version.setHasNewVersion(true);
            version.setPlatform(res.getPlatform());
            version.setVersion(res.getVersion());
            version.setReleaseDate(res.getReleaseDate());
            version.setForceUpdate(res.isForceUpdate());
        }
        return version;
    }
}
