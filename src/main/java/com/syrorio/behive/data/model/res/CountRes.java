package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

/**
 * A single count, e.g. the total of unread badges of a company.
 */
public class CountRes {
    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("value")
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
