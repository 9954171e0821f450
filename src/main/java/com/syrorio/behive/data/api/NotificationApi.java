/*
 * Passes notification registration and deletion requests to a Retrofit service and returns its
 * Singles unchanged; each request object is sent as a POST body.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.DeleteNotificationReq;
import com.syrorio.behive.data.model.req.NotificationRegisterReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.NotificationRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Singleton
public class NotificationApi {
  private NotificationRestService service;

  @Inject
  public NotificationApi(NotificationRestService service) {
    this.service = service;
  }

  /**
   * Nothing is sent until the returned Single is subscribed, and each subscription sends its own
   * request.
   */
  public Single<NotificationRes> registerNotifications(NotificationRegisterReq req) {
    return service.registerNotifications(req);
  }

  public Single<BaseResponse> deleteNotifications(DeleteNotificationReq req) {
    return service.deleteNotifications(req);
  }

  public interface NotificationRestService {
    @POST("notifications/register")
    Single<NotificationRes> registerNotifications(@Body NotificationRegisterReq req);

    /**
     * Deletion is answered with the plain BaseResponse rather than a NotificationRes.
     */
    @POST("notifications/delete")
    Single<BaseResponse> deleteNotifications(@Body DeleteNotificationReq req);
  }
}
