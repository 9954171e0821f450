/*
 * Response envelope whose data key holds a ChangeCodeRes with a name and code.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchChangeCodeRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public ChangeCodeRes data;
}
