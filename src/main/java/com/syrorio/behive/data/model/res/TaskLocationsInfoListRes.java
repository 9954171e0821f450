/*
 * Gson response model that reads the JSON data array into a list of TaskLocationInfoRes and adds
 * accessors next to the inherited BaseResponse fields.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskLocationsInfoListRes extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<TaskLocationInfoRes> taskLocations;

    /**
     * Returns null, not an empty list, when the response had no data key.
     */
    public List<TaskLocationInfoRes> getTaskLocations() {
        return taskLocations;
    }

    public void setTaskLocations(List<TaskLocationInfoRes> taskLocations) {
        this.taskLocations = taskLocations;
    }

}
