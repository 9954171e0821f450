/*
 * Request body for a push registration, filled through setters after the no-argument constructor.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registers this device for push notifications of one kind (notificationType 1 or 2).
 */
public class NotificationRegisterReq {
    @SerializedName("deviceId")
    @Expose
    public String deviceId;
    @SerializedName("token")
    @Expose
    public String token;
    /**
     * Stays 0 if setNotificationType is never called, which is neither of the two kinds the class
     * is meant for.
     */
    @SerializedName("notificationType")
    @Expose
    public int notificationType;
    /**
     * Platform is a free string; nothing here limits its value.
     */
    @SerializedName("platform")
    @Expose
    public String platform;

    public NotificationRegisterReq() {
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
