package com.syrorio.behive.data.model.res;

/**
 * Reply to a push registration; only the envelope is read.
 */
public class NotificationRes extends BaseResponse {
}
