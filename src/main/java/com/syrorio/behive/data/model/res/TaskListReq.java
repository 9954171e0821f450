/*
 * Gson response model whose JSON data array is read into a list of TaskRes; the list stays null
 * when the key is absent.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskListReq extends BaseResponse {

    @SerializedName("data")
    @Expose
    public List<TaskRes> data = null;
}
