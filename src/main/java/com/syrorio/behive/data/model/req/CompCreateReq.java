package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Creates a company (hive) with an optional picture.
 */
public class CompCreateReq {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("imageType")
    @Expose
    public String imageType;
    @SerializedName("imageBase64")
    @Expose
    public String imageBase64;

    /**
     * The picture is base64 JPEG data; without it neither image key is sent.
     */
    public static CompCreateReq newInstance(String name, String imageBase64) {
        CompCreateReq r = new CompCreateReq();
        r.name = name;
        if (imageBase64 != null) {
            r.imageBase64 = imageBase64;
            r.imageType = "image/jpeg";
        }
        return r;
    }
}
