/*
 * Response envelope whose data key holds a single CheckResultRes flag.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public CheckResultRes data;
}
