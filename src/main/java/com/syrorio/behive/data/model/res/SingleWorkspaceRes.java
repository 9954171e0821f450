/*
 * Response envelope whose "data" object Gson reads into one WorkspaceRes.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One workspace.
 */
public class SingleWorkspaceRes extends BaseResponse {
    /**
     * Null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    public WorkspaceRes data;
}
