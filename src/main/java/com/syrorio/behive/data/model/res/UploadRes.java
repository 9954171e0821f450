/*
 * Gson response model that reads the JSON data object into an ArtifactUrlRes and adds accessors
 * and a text form for it.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadRes extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ArtifactUrlRes artifactUrl;

    public ArtifactUrlRes getArtifactUrl() {
        return artifactUrl;
    }

    public void setArtifactUrl(ArtifactUrlRes artifactUrl) {
        this.artifactUrl = artifactUrl;
    }

    @Override
    public String toString() {
        // Prints only the nested artifactUrl through its own toString; inherited BaseResponse
        // fields are left out.
        return new StringBuffer("UploadRes{")
        .append("artifactUrl=").append(artifactUrl)
        .append('}')
        .toString();
    }
}
