/*
 * Uploads an attachment by posting an UploadReq through a Retrofit service and returning the
 * Single unchanged.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.UploadReq;
import com.syrorio.behive.data.model.res.UploadRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Singleton
public class UploadApi {
  private UploadRestService service;

  @Inject
  public UploadApi(UploadRestService service) {
    this.service = service;
  }

  public Single<UploadRes> uploadAttachment(UploadReq req) {
    return service.uploadAttachment(req);
  }

  public interface UploadRestService {
    @POST("upload/attachment")
    Single<UploadRes> uploadAttachment(@Body UploadReq req);
  }
}
