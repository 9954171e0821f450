/*
 * Sends a panic alert by posting a SendPanicAlertReq through a Retrofit service and returning the
 * Single unchanged.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.SendPanicAlertReq;
import com.syrorio.behive.data.model.res.BaseResponse;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Singleton
public class SupportApi {
  private SupportRestService service;

  @Inject
  public SupportApi(SupportRestService service) {
    this.service = service;
  }

  public Single<BaseResponse> sendPanicAlert(SendPanicAlertReq req){
    return service.sendPanicAlert(req);
  }

  public interface SupportRestService {
    /**
     * The leading slash makes this path resolve from the host root of the base URL.
     */
    @POST("/support/panic")
    Single<BaseResponse> sendPanicAlert(@Body SendPanicAlertReq req);
  }
}
