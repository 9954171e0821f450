/*
 * Fetches the badges and their count for one branch by forwarding the branch id to a Retrofit
 * interface.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.res.BadgeCountRes;
import com.syrorio.behive.data.model.res.GetBadgesRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Singleton
public class BadgesApi {

    private BadgesRestService service;

    @Inject
    public BadgesApi(BadgesRestService service) {
        this.service = service;
    }

    public Single<GetBadgesRes> getBadges(int branchId) {
        return service.getBadges(branchId);
    }

    public Single<BadgeCountRes> getBadgesCount(int branchId) {
        return service.getBadgesCount(branchId);
    }

    public interface BadgesRestService{

        /**
         * The branch id is a primitive int, so it is always sent as branchId in the query string
         * and cannot be omitted; 0 is sent as branchId=0.
         */
        @GET("badges")
        Single<GetBadgesRes> getBadges(@Query("branchId") int branchId);

        @GET("badges/count")
        Single<BadgeCountRes> getBadgesCount(@Query("branchId") int branchId);

    }

}
