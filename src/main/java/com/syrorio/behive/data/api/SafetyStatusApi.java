/*
 * Forwards safety status reads and writes for users and workspaces to a Retrofit service and
 * returns its Singles unchanged. The user status, user location and workspace status setters all
 * post the same UpdateSafetyStatusReq type, so the endpoint chosen decides how the server reads
 * it.
 */
package com.syrorio.behive.data.api;

import com.syrorio.behive.data.model.req.UpdateSafetyStatusReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.SafetyListRes;
import com.syrorio.behive.data.model.res.UserSafetyStatusRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public class SafetyStatusApi {
  private SafetyStatusRestService service;

  @Inject
  public SafetyStatusApi(SafetyStatusRestService service) {
    this.service = service;
  }

  public Single<BaseResponse> setUserSafetyStatus(UpdateSafetyStatusReq req){
    return service.setUserSafetyStatus(req);
  }

  public Single<BaseResponse> setUserSafetyLocation(UpdateSafetyStatusReq req){
    return service.setUserSafetyLocation(req);
  }

  /**
   * Takes no arguments; the request carries no query parameter and no body.
   */
  public Single<UserSafetyStatusRes> getCurrentUserSafetyStatus(){
    return service.getCurrentUserSafetyStatus();
  }

  public Single<BaseResponse> setWorkspaceSafetyStatus(UpdateSafetyStatusReq req){
    return service.setWorkspaceSafetyStatus(req);
  }

  /**
   * branchId goes out as a query parameter, so 4 gives branchId=4 on the branch workspaces status
   * list.
   */
  public Single<SafetyListRes> getCurrentWorkspaceSafetyStatus(int branchId){
    return service.getCurrentWorkspaceSafetyStatus(branchId);
  }

  /***
   * Safety Status Feature
   */
  public interface SafetyStatusRestService {
    /**
     * Retrofit resolves a path that starts with a slash from the root of the base URL's host, so
     * any path segment in the base URL is not kept.
     */
    @POST("/safeties/user/setSafetyStatus")
    Single<BaseResponse> setUserSafetyStatus(@Body  UpdateSafetyStatusReq req);

    @POST("/safeties/user/setSafetyLocation")
    Single<BaseResponse> setUserSafetyLocation(@Body UpdateSafetyStatusReq req);

    @GET("/safeties/user/getCurrentUserSafetyStatus")
    Single<UserSafetyStatusRes> getCurrentUserSafetyStatus();

    @POST("/safeties/workspace/setSafetyStatus")
    Single<BaseResponse> setWorkspaceSafetyStatus(@Body UpdateSafetyStatusReq req);

    @GET("safeties/workspace/getBranchWorkspacesSafetyStatuses")
    Single<SafetyListRes> getCurrentWorkspaceSafetyStatus(@Query("branchId") int branchId);
  }
}
