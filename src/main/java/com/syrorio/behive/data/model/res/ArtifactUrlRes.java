/*
 * Reads the single url field of a server reply.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

/**
 * Where an uploaded attachment can be fetched from.
 */
public class ArtifactUrlRes {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * Lets code build or change a reply object by hand.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints only the URL.
        return "ArtifactUrlRes{" + "url='" + url + '\'' + '}';
    }
}
