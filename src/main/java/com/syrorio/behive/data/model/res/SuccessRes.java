/*
 * Gson response model that adds an email field to whatever fields BaseResponse already maps.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuccessRes extends BaseResponse {

    @SerializedName("email")
    @Expose
    public String email;
}
