/*
 * Sends safety status and location updates and reads user and workspace safety status through
 * SafetyStatusApi, using UserInteractor only to supply the current branch id for workspace
 * updates. Every call passes the response through a check that throws RuntimeException when
 * isSuccess() is false, so the returned Single fails with the first errorList message or a fixed
 * fallback text. Only getCurrentUserSafetyStatus converts the response into a clean SafetyStatus;
 * the others hand back the raw response.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.SafetyStatusApi;
import com.syrorio.behive.data.model.clean.safety.SafetyStatus;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.req.UpdateSafetyStatusReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.SafetyListRes;
import com.syrorio.behive.data.model.res.UserSafetyStatusRes;
import com.syrorio.behive.di.scope.PreMainTabs;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.CollectionUtils;

import io.reactivex.Single;

import javax.inject.Inject;

@PreMainTabs
public class SafetyStatusRepo {

  private SafetyStatusApi safetyStatusApi;
  private UserInteractor userInteractor;

  @Inject
  public SafetyStatusRepo(SafetyStatusApi _safetyStatusApi, UserInteractor _userInteractor) {
    this.safetyStatusApi = _safetyStatusApi;
    this.userInteractor = _userInteractor;
  }

  /**
   * Only the safety type id is set on the request; its other fields stay at their defaults.
   */
  public Single<BaseResponse> setUserSafetyStatus(int _statusId) {
    UpdateSafetyStatusReq req = new UpdateSafetyStatusReq();
    req.setSafetyTypeId(_statusId);
    return safetyStatusApi.setUserSafetyStatus(req)
        .map(response -> {
          // Throwing inside map makes RxJava emit onError with this exception; e.g. an errorList
          // of two entries yields the first entry's message, and an empty list yields the fallback
          // text.
          if (!response.isSuccess()) {
            throw new RuntimeException(
                CollectionUtils.isNotEmpty(response.errorList)
                    ? response.errorList.get(0).message
                    : "Safety status update error");
          }
          return response;
        });
  }

  /**
   * Same request type as the status update but with only the location set, sent to a separate
   * endpoint; the failure fallback text matches the status update, so that text alone doesn't say
   * which call failed.
   */
  public Single<BaseResponse> setUserSafetyLocation(String _location) {
    UpdateSafetyStatusReq req = new UpdateSafetyStatusReq();
    req.setLocation(_location);
    return safetyStatusApi.setUserSafetyLocation(req)
        .map(response -> {
          if (!response.isSuccess()) {
            throw new RuntimeException(
                CollectionUtils.isNotEmpty(response.errorList)
                    ? response.errorList.get(0).message
                    : "Safety status update error");
          }
          return response;
        });
  }

  public Single<SafetyStatus> getCurrentUserSafetyStatus() {
    return safetyStatusApi.getCurrentUserSafetyStatus()
        .map(res -> {
          // The check runs before mapping, so mapToSafetyStatus only sees successful responses.
          if (!res.isSuccess()) {
            throw new RuntimeException(
                CollectionUtils.isNotEmpty(res.errorList)
                    ? res.errorList.get(0).message
                    : "Failed to geg safety status");
          }
          return res;
        })
        .map(res -> mapToSafetyStatus(res));
  }

  /**
   * After the success check the SafetyListRes passes through unchanged.
   */
  public Single<SafetyListRes> getCurrentWorkspaceSafetyStatus(int workspaceId) {
    return safetyStatusApi.getCurrentWorkspaceSafetyStatus(workspaceId)
        .map(res -> {
          if (!res.isSuccess()) {
            throw new RuntimeException(
                CollectionUtils.isNotEmpty(res.errorList)
                    ? res.errorList.get(0).message
                    : "Safety status update error");
          }
          return res;
        });
  }

  public Single<BaseResponse> setWorkspaceSafetyStatus(Workspace workspace, int statusId) {
    // The branch id is read when this method is called, not when the Single is subscribed, so a
    // branch change in between is not picked up.
    int currentBranchId = userInteractor.getCurrentBranchId();
    UpdateSafetyStatusReq req = new UpdateSafetyStatusReq();
    req.setSafetyTypeId(statusId);
    req.setBranchId(currentBranchId);
    req.setWorkspaceId(workspace.getWorkspaceId());
    return safetyStatusApi.setWorkspaceSafetyStatus(req)
        .map(response -> {
          if (!response.isSuccess()) {
            throw new RuntimeException(
                CollectionUtils.isNotEmpty(response.errorList)
                    ? response.errorList.get(0).message
                    : "Safety status update error");
          }
          return response;
        });
  }

  /**
   * Copies status id and location from the nested safety status object of the response.
   */
  private SafetyStatus mapToSafetyStatus(UserSafetyStatusRes res) {
    SafetyStatus safetyStatus = new SafetyStatus();
    safetyStatus.setSafetyStatusId(res.getSafetyStatus().getStatusId());
    safetyStatus.setLocation(res.getSafetyStatus().getLocation());
    return safetyStatus;
  }
}
