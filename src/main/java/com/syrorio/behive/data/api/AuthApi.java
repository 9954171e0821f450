/*
 * Wraps the account and company-check endpoints used in sign-up, sign-in, token refresh and
 * password reset, forwarding each public method to one Retrofit method with no other logic.
 * Several interface methods map the same POST endpoint to different response types, so the method
 * chosen decides only how the reply body is parsed, not what is sent.
 */
package com.syrorio.behive.data.api;

import android.support.annotation.NonNull;

import com.syrorio.behive.data.model.req.AuthReq;
import com.syrorio.behive.data.model.res.AuthRes;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.CheckRes;
import com.syrorio.behive.data.model.res.CompCheckRes;
import com.syrorio.behive.data.model.res.ResetPassResError;
import com.syrorio.behive.data.model.res.SuccessRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class AuthApi {

    private AuthApi.AuthRestService authRestService;

    @Inject
    public AuthApi(AuthRestService authRestService) {
        this.authRestService = authRestService;
    }

    public Single<CheckRes> checkUsername(@NonNull String username) {
        return authRestService.checkUserName(username);
    }

    /**
     * The refresh token is sent as a query parameter on a POST, not in a request body.
     */
    public Single<AuthRes> refreshToken(String refreshToken) {
        return authRestService.refreshToken(refreshToken);
    }

    public Single<AuthRes> signUp(AuthReq req) {
        return authRestService.signUp(req);
    }

    public Single<AuthRes> signIn(AuthReq req) {
        return authRestService.signIn(req);
    }

    /**
     * forgotPassword, forgotPasswordError and forgotPasswordSuccess all hit the same reset
     * endpoint with the same username parameter and differ only in the type the reply is parsed
     * into.
     */
    public Single<BaseResponse> forgotPassword(String username) {
        return authRestService.requestPasswordReset(username);
    }

    public Single<AuthRes> forgotPasswordError(String username) {
        return authRestService.requestPasswordResetError(username);
    }

    public Single<SuccessRes> forgotPasswordSuccess(String username) {
        return authRestService.requestPasswordResetSuccess(username);
    }

    public Single<CompCheckRes> verifyCompanyPin(String code) {
        return authRestService.verifyCompanyPin(code);
    }

    public Single<CheckRes>checkCompanyName(String name){
        return authRestService.checkCompanyName(name);
    }

    public interface AuthRestService {

        @GET("account/check")
        Single<CheckRes> checkUserName(@Query("username") String username);

        @POST("account/token/refresh")
        Single<AuthRes> refreshToken(@Query("refreshToken") String refreshToken);

        @POST("account/signup")
        Single<AuthRes> signUp(@Body AuthReq req);

        @POST("account/signin")
        Single<AuthRes> signIn(@Body AuthReq req);

        /**
         * signInError and signSuccess post the same body to the same path as signIn, and parse the
         * reply as ResetPassResError or AuthRes respectively.
         */
        @POST("account/signin")
        Single<ResetPassResError> signInError(@Body AuthReq req);

        @POST("account/signin")
        Single<AuthRes> signSuccess(@Body AuthReq req);


        @POST("account/requestpasswordreset")
        Single<BaseResponse> requestPasswordReset(@Query("username") String username);

        @POST("account/requestpasswordreset")
        Single<AuthRes> requestPasswordResetError(@Query("username") String username);

        @POST("account/requestpasswordreset")
        Single<SuccessRes> requestPasswordResetSuccess(@Query("username") String username);

        @GET("branches/getbycode")
        Single<CompCheckRes> verifyCompanyPin(@Query("code") String code);

        @GET("branches/check")
        Single<CheckRes> checkCompanyName(@Query("name")String name);

    }

}
