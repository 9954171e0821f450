/*
 * Sends a location update to the backend: setUserLocation passes a SetUserLocationReq as the POST
 * body through the injected Retrofit service.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.SetUserLocationReq;
import com.syrorio.behive.data.model.res.BaseResponse;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Singleton
public class UserLocationApi {

    private UserLocationRestService service;

    @Inject
    public UserLocationApi(UserLocationRestService service) {
        this.service = service;
    }

    public Single<BaseResponse> setUserLocation(SetUserLocationReq req) {
        return service.setUserLocation(req);
    }

    public interface UserLocationRestService {
        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * in the base URL.
         */
        @POST("/user/location/add")
        Single<BaseResponse> setUserLocation(@Body SetUserLocationReq req);
    }
}
