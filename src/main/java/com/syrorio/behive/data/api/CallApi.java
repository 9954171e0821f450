/*
 * Covers calling: fetching a call token for a device type, notifying others of voice, video and
 * conference calls, and recording private and conference calls. Each method is a direct
 * pass-through to a Retrofit interface.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.AddConferenceCallReq;
import com.syrorio.behive.data.model.req.AddPrivateCallReq;
import com.syrorio.behive.data.model.req.NotifyCallReq;
import com.syrorio.behive.data.model.req.NotifyConferenceCallReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.CreateTwilioTokenRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class CallApi {

    private CallRestService service;

    @Inject
    public CallApi(CallRestService service) {
        this.service = service;
    }

    public Single<CreateTwilioTokenRes> createToken(int deviceType) {
        return service.createToken(deviceType);
    }

    public Single<BaseResponse> notifyCall(NotifyCallReq req) {
        return service.notifyCall(req);
    }

    public Single<BaseResponse> notifyVideoCall(NotifyCallReq req) {
        return service.notifyVideoCall(req);
    }

    /**
     * The public name notifyConferenceCall forwards to the interface method
     * notifyConferenceCallCall, so renaming either side must keep this link.
     */
    public Single<BaseResponse> notifyConferenceCall(NotifyConferenceCallReq req) {
        return service.notifyConferenceCallCall(req);
    }

    public Single<BaseResponse> addPrivateCall(AddPrivateCallReq req) {
        return service.addPrivateCall(req);
    }

    public Single<BaseResponse> addConferenceCall(AddConferenceCallReq req) {
        return service.addConferenceCall(req);
    }


    /**
     * Every path here starts with a slash, which Retrofit resolves from the host root. Any path
     * segment in the base URL is therefore dropped for these calls, unlike the relative paths of
     * the other APIs.
     */
    public interface CallRestService {

        @GET("/twilio/token")
        Single<CreateTwilioTokenRes> createToken(@Query("deviceType") int deviceType);

        /**
         * notifyCall and notifyVideoCall take the same request type but post to different paths.
         */
        @POST("/twilio/call/conference/end/notify")
        Single<BaseResponse> notifyCall(@Body NotifyCallReq req);

        @POST("/twilio/call/video/notify")
        Single<BaseResponse> notifyVideoCall(@Body NotifyCallReq req);

        @POST("/twilio/call/conference/notify")
        Single<BaseResponse> notifyConferenceCallCall(@Body NotifyConferenceCallReq req);

        @POST("/call/private/add")
        Single<BaseResponse> addPrivateCall(@Body AddPrivateCallReq req);

        @POST("/call/conference/add")
        Single<BaseResponse> addConferenceCall(@Body AddConferenceCallReq req);

    }
}
