package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A failed sign-in with the server's error list under "data".
 */
public class ResetPassResError extends BaseResponse {
    @SerializedName("data")
    @Expose
    public List<ErrorRes> data;
}
