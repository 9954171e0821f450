/*
 * Reads and updates account settings over HTTP by passing each call straight to a Retrofit
 * interface. Both calls return the same response type, so the reply to an update is parsed the
 * same way as a read.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.UpdateAccountSettingsReq;
import com.syrorio.behive.data.model.res.GetAccountSettingsRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

@Singleton
public class AccountSettingsApi {

    private AccountSettingsRestService service;

    @Inject
    public AccountSettingsApi(AccountSettingsRestService service) {
        this.service = service;
    }

    /**
     * Nothing is sent until the Single is subscribed, and each subscription issues its own GET.
     */
    public Single<GetAccountSettingsRes> getAccountSettings() {
        return service.getAccountSettings();
    }

    public Single<GetAccountSettingsRes> updateAccountSettings(UpdateAccountSettingsReq req) {
        return service.updateAccountSettings(req);
    }


    public interface AccountSettingsRestService {
        @GET("accountsettings")
        Single<GetAccountSettingsRes> getAccountSettings();

        @POST("accountsettings")
        Single<GetAccountSettingsRes> updateAccountSettings(@Body UpdateAccountSettingsReq req);
    }

}
