/*
 * Sends a latitude and longitude pair through UserLocationApi and exposes only completion or
 * failure.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.UserLocationApi;
import com.syrorio.behive.data.model.req.SetUserLocationReq;

import io.reactivex.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserLocationRepo {

    private UserLocationApi userLocationApi;

    @Inject
    public UserLocationRepo(UserLocationApi userLocationApi) {
        this.userLocationApi = userLocationApi;
    }

    /**
     * toCompletable drops the emitted value, so the Completable completes for any response the API
     * emits, even one that reports failure in its body.
     */
    public Completable setUserLocation(double latitude, double longitude) {
        SetUserLocationReq req = new SetUserLocationReq(latitude, longitude);
        return userLocationApi.setUserLocation(req).toCompletable();
    }

}
