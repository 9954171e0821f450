/*
 * Pairs a send code with a Request in two public final fields that the constructor assigns once.
 */
package com.syrorio.behive.data.model.dto;

import com.syrorio.behive.data.model.clean.request.Request;

public class RequestDto {

    public final int sendCode;
    public final Request request;

    public RequestDto(int sendCode, Request request) {
        this.sendCode = sendCode;
        this.request = request;
    }
}
