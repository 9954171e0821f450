/*
 * Reads task locations for a branch and sends task check-in and check-out through
 * TaskLocationsApi. The list call flattens the response's task location entries and turns each
 * through mapToTaskLocationInfo into a TaskLocationInfo holding a nested TaskLocation. Check-in
 * and check-out both build a TaskLocationCheckinReq with only the task id and return the API
 * response as is.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.TaskLocationsApi;
import com.syrorio.behive.data.model.clean.task.TaskLocation;
import com.syrorio.behive.data.model.clean.task.TaskLocationInfo;
import com.syrorio.behive.data.model.req.TaskLocationCheckinReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.TaskLocationInfoRes;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TaskLocationsRepo {

    private TaskLocationsApi taskLocationsApi;

    @Inject
    public TaskLocationsRepo(TaskLocationsApi taskLocationsApi) {
        this.taskLocationsApi = taskLocationsApi;
    }


    /**
     * No isSuccess() check is made; items keep the response order, and an empty entry list gives
     * an empty list.
     */
    public Single<List<TaskLocationInfo>> getLocationsInfoList(int branchId) {
        return taskLocationsApi.getLocationsInfoList(branchId)
                .map(res -> res.getTaskLocations())
                .toObservable()
                .flatMapIterable(list -> list)
                .map(res -> mapToTaskLocationInfo(res))
                .toList();
    }

    /**
     * checkIn and checkOut differ only in the endpoint called; failure reported in the response
     * body is left to the caller.
     */
    public Single<BaseResponse> checkIn(int taskId) {
        TaskLocationCheckinReq request = new TaskLocationCheckinReq();
        request.setTaskId(taskId);
        return taskLocationsApi.checkIn(request);
    }

    public Single<BaseResponse> checkOut(int taskId) {
        TaskLocationCheckinReq request = new TaskLocationCheckinReq();
        request.setTaskId(taskId);
        return taskLocationsApi.checkOut(request);
    }

    /**
     * Builds the location part first from the nested task location (coordinates, address, extra
     * info), then attaches it to the info object along with branch id, task id and checked flag.
     */
    private TaskLocationInfo mapToTaskLocationInfo(TaskLocationInfoRes res) {
        TaskLocation taskLocation = new TaskLocation();
        taskLocation.setLatitude(res.getTaskLocation().getLatitude());
        taskLocation.setLongitude(res.getTaskLocation().getLongitude());
        taskLocation.setAddress(res.getTaskLocation().getAddress());
        taskLocation.setAdditionalInfo(res.getTaskLocation().getAdditionalInfo());

        TaskLocationInfo taskLocationInfo = new TaskLocationInfo();
        taskLocationInfo.setBranchId(res.getBranchId());
        taskLocationInfo.setTaskId(res.getTaskId());
        taskLocationInfo.setChecked(res.isChecked());
        taskLocationInfo.setTaskLocation(taskLocation);

        return taskLocationInfo;
    }
}
