/*
 * Lists task locations for a branch and checks in or out of them through a Retrofit service,
 * returning its Singles unchanged.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.TaskLocationCheckinReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.TaskLocationsInfoListRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class TaskLocationsApi {
  private TaskLocationsRestService service;

  @Inject
  public TaskLocationsApi(TaskLocationsRestService service) {
    this.service = service;
  }

  public Single<TaskLocationsInfoListRes> getLocationsInfoList(int branchId){
    return service.getLocationsInfoList(branchId);
  }

  /**
   * Check-in and check-out send the same TaskLocationCheckinReq body type; only the path differs.
   */
  public Single<BaseResponse> checkIn(TaskLocationCheckinReq req){
    return service.checkIn(req);
  }

  public Single<BaseResponse> checkOut(TaskLocationCheckinReq req){
    return service.checkOut(req);
  }


  public interface TaskLocationsRestService {

    /**
     * The leading slashes make these paths resolve from the host root of the base URL, so branchId
     * 2 gives /task/location/list?branchId=2.
     */
    @GET("/task/location/list")
    Single<TaskLocationsInfoListRes> getLocationsInfoList(@Query("branchId") int branchId);

    @POST("/task/location/checkin")
    Single<BaseResponse> checkIn(@Body TaskLocationCheckinReq req);

    @POST("/task/location/checkout")
    Single<BaseResponse> checkOut(@Body TaskLocationCheckinReq req);
  }
}
