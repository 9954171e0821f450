/*
 * Holds a single boolean result, which reads as false when the key is absent.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckResultRes {
    @SerializedName("result")
    @Expose
    public boolean result;
}
