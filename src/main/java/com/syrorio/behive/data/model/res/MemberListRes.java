package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The accounts asked for by id.
 */
public class MemberListRes extends BaseResponse {
    /**
     * Null when the data key is absent or null.
     */
    @SerializedName("data")
    @Expose
    public List<UserRes> data;
}
