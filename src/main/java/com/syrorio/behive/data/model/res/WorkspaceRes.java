/*
 * Gson model for one workspace as listed to the user. It holds its id and display data (initials,
 * image, name, member count), the user's mute, emergency and favorite flags, and the chat id
 * linked to it.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkspaceRes {

    @SerializedName("workspaceId")
    @Expose
    public int workspaceId;

    @SerializedName("initials")
    @Expose
    public String initials;

    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("membersCount")
    @Expose
    public int membersCount;

    @SerializedName("isMuted")
    @Expose
    public boolean isMuted;

    @SerializedName("isEmergency")
    @Expose
    public boolean isEmergency;

    @SerializedName("isFavorite")
    @Expose
    public boolean isFavorite;

    /**
     * An int that defaults to 0 when the JSON has no chatId.
     */
    @SerializedName("chatId")
    @Expose
    public int chatId;

}
