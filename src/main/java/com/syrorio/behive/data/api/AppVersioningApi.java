/*
 * Asks the server for the latest app version for a platform and a current version by forwarding
 * both values to a Retrofit interface.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.res.AppVersionResponseRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.GET;
import retrofit2.http.Path;

@Singleton
public class AppVersioningApi {

    private ApiVersioningRestService service;

    @Inject
    public AppVersioningApi(ApiVersioningRestService service) {
        this.service = service;
    }

    public Single<AppVersionResponseRes> getLatestVersion(String platform, String version) {
        return service.getLatestVersion(platform, version);
    }

    public interface ApiVersioningRestService {

        /**
         * Retrofit URL-encodes both values into the path, so a version such as 2.1.0 becomes the
         * last path segment as written.
         */
        @GET("api/ApplicationVersions/platform/{platform}/latestversion/{version}")
        Single<AppVersionResponseRes> getLatestVersion(@Path("platform") String platform, @Path("version") String version);
    }
}
