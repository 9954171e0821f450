/*
 * Maps branch join requests onto a Retrofit service, and the wrapper methods only forward to the
 * interface and return its Single. Listing and fetching use GET with query parameters, while
 * requesting, accepting, declining and cancelling post request objects as bodies.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.BranchIdReq;
import com.syrorio.behive.data.model.req.CancelRequestReq;
import com.syrorio.behive.data.model.req.RequestIdReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.RequestListRes;
import com.syrorio.behive.data.model.res.SingleRequestRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class RequestApi {
  private RequestRestService service;

  @Inject
  public RequestApi(RequestRestService service) {
    this.service = service;
  }

  public Single<RequestListRes> getJoinRequestList(int branchId) {
    return service.getJoinRequestList(branchId);
  }

  public Single<SingleRequestRes> getJoinRequest(int joinRequestId) {
    return service.getJoinRequest(joinRequestId);
  }

  /**
   * Accept posts a RequestIdReq, while decline and cancel both post a CancelRequestReq to
   * different paths, so the method called alone decides which action the server takes.
   */
  public Single<BaseResponse> joinAccept(RequestIdReq req) {
    return service.joinAccept(req);
  }

  public Single<BaseResponse> joinDecline(CancelRequestReq req) {
    return service.joinDecline(req);
  }

  public Single<BaseResponse> joinCancel(CancelRequestReq req) {
    return service.joinCancel(req);
  }

  public Single<SingleRequestRes> joinRequest(BranchIdReq req) {
    return service.joinRequest(req);
  }

  /**
   * Takes no arguments: branches/join/list is sent without query parameters, unlike
   * getJoinRequestList, which filters by branchId.
   */
  public Single<RequestListRes> getUserJoinRequestList() {
    return service.getUserJoinRequestList();
  }

  public interface RequestRestService {
    /**
     * A branchId of 3 is sent as branches/join/search?branchId=3; as an int it is always present.
     */
    @GET("branches/join/search")
    Single<RequestListRes> getJoinRequestList(@Query("branchId") int branchId);

    @GET("branches/join/get")
    Single<SingleRequestRes> getJoinRequest(@Query("joinRequestId") int joinRequestId);

    @POST("branches/join/accept")
    Single<BaseResponse> joinAccept(@Body RequestIdReq req);

    @POST("branches/join/decline")
    Single<BaseResponse> joinDecline(@Body CancelRequestReq req);

    @POST("branches/join/cancel")
    Single<BaseResponse> joinCancel(@Body CancelRequestReq req);

    @POST("branches/join/request")
    Single<SingleRequestRes> joinRequest(@Body BranchIdReq req);

    @GET("branches/join/list")
    Single<RequestListRes> getUserJoinRequestList();
  }
}
