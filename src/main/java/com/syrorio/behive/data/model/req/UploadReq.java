/*
 * Image upload body: newInstance stores the given Base64 text unchanged and always labels it
 * image/jpeg, whatever the bytes actually are.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadReq {
    @SerializedName("base64")
    @Expose
    public String base64;
    @SerializedName("contentType")
    @Expose
    public String contentType;
    public static UploadReq newInstance(String base64Encoded)  {
        UploadReq d = new UploadReq();
        d.base64 = base64Encoded;
        d.contentType = "image/jpeg";
        return d;
    }
}
