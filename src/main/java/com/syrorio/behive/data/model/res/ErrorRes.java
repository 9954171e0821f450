package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One server error: a machine-readable key (e.g. "last_admin") and a message, which callers
 * also compare against fixed strings (e.g. "Accepted").
 */
public class ErrorRes {
    @SerializedName("key")
    @Expose
    public String key;
    @SerializedName("message")
    @Expose
    public String message;

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorRes{" + "key='" + key + '\'' + ", message='" + message + '\'' + '}';
    }
}
