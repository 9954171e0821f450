/*
 * Carries the full new state of a workspace: its id plus name, initials and image URL.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Renames a workspace or changes its initials or picture.
 */
public class UpdateWorkspaceReq {
    @SerializedName("workspaceId")
    @Expose
    public int workspaceId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("initials")
    @Expose
    public String initials;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;

    /**
     * All four values are set together, so a field the caller passes as null is cleared or left
     * out rather than kept. The three Strings share a type, so swapping them still compiles.
     */
    public static UpdateWorkspaceReq newInstance(int workspaceId, String name, String initials, String imageUrl) {
        UpdateWorkspaceReq r = new UpdateWorkspaceReq();
        r.workspaceId = workspaceId;
        r.name = name;
        r.initials = initials;
        r.imageUrl = imageUrl;
        return r;
    }
}
