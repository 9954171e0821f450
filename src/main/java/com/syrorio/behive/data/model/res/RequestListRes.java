package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Join requests of a company or of the signed-in user.
 */
public class RequestListRes extends BaseResponse {
    /**
     * Null when the data key is absent or null.
     */
    @SerializedName("data")
    @Expose
    public List<RequestRes> data;
}
