package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One file attached to a task, given by the URL the upload returned.
 */
public class Attachment {
    @SerializedName("url")
    @Expose
    public String url;

    public static Attachment newInstance(String url) {
        Attachment r = new Attachment();
        r.url = url;
        return r;
    }
}
