/*
 * Carries a username and password under the keys username and password.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Credentials for sign-in and sign-up.
 */
public class AuthReq {
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("password")
    @Expose
    public String password;

    /**
     * Neither value is checked or trimmed here.
     */
    public static AuthReq newInstance(String username, String password) {
        AuthReq r = new AuthReq();
        r.username = username;
        r.password = password;
        return r;
    }
}
