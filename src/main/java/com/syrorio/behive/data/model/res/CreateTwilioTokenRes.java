package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

/**
 * A Twilio access token for voice and video calls.
 */
public class CreateTwilioTokenRes extends BaseResponse {
    @SerializedName("data")
    private TwilioTokenRes token;

    public TwilioTokenRes getToken() {
        return token;
    }

    public void setToken(TwilioTokenRes token) {
        this.token = token;
    }
}
