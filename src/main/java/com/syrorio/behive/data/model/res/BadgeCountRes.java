/*
 * Response envelope whose data key holds a CountRes, exposed through a getter and setter.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

public class BadgeCountRes extends BaseResponse {
    @SerializedName("data")
    private CountRes count;

    public CountRes getCount() {
        return count;
    }

    public void setCount(CountRes count) {
        this.count = count;
    }
}
