/*
 * Response envelope whose data key is a list of CommentRes, left null when the key is missing.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentListRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    public List<CommentRes> data = null;
}
