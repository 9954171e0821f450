/*
 * Wraps the id of one join request.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Names the join request to decline or cancel.
 */
public class CancelRequestReq {
    @SerializedName("joinRequestId")
    @Expose
    public int joinRequestId;

    /**
     * The id is taken as given; no check that the request exists.
     */
    public static CancelRequestReq newInstance(int joinRequestId) {
        CancelRequestReq r = new CancelRequestReq();
        r.joinRequestId = joinRequestId;
        return r;
    }
}
