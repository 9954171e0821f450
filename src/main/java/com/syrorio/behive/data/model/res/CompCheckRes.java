package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a company (branch) code lookup: the id of the company the code belongs to.
 */
public class CompCheckRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public Result data;

    public static class Result {
        /**
         * The branch id of the company; 0 when the key is absent.
         */
        @SerializedName("result")
        @Expose
        public int result;
    }
}
