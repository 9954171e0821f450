/*
 * Names the device whose push registration should be removed.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unregisters this device from push notifications.
 */
public class DeleteNotificationReq {
    @SerializedName("deviceId")
    @Expose
    public String deviceId;

    /**
     * The device id is stored as given.
     */
    public DeleteNotificationReq(String deviceId) {
        this.deviceId = deviceId;
    }
}
