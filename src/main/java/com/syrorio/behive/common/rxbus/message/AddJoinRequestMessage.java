/*
 * Wraps one RequestRes, stored by reference and returned as-is by getRequest; no method alters it
 * after construction.
 */
package com.syrorio.behive.common.rxbus.message;

import com.syrorio.behive.data.model.res.RequestRes;

public class AddJoinRequestMessage{

    private RequestRes request;

    public AddJoinRequestMessage(RequestRes request){
        this.request = request;
    }

    public RequestRes getRequest() {
        return request;
    }
}
