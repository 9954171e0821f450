package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The envelope of every REST response: {"success":true,"data":...}. On failure the server sends
 * {"success":false,"data":[{"key":..,"message":..}]}, and RequestInterceptor renames that "data"
 * array to "error_list" before Gson reads it. Subclasses add their own "data" field.
 */
public class BaseResponse {

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("success")
    @Expose
    public boolean success;

    /**
     * Null on success; on failure holds the server's errors, the first one being the relevant one.
     */
    @SerializedName("error_list")
    @Expose
    public List<ErrorRes> errorList = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
