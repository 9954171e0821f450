package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The safety status of each workspace of a company.
 */
public class SafetyListRes extends BaseResponse {
    /**
     * Null when the data key is absent or null.
     */
    @SerializedName("data")
    @Expose
    public List<SafetyGetStatusRes> data;
}
