/*
 * Response envelope whose "data" object Gson reads into one RequestRes.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One join request.
 */
public class SingleRequestRes extends BaseResponse {
    /**
     * Null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    public RequestRes data;
}
