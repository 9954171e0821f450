/*
 * Holds one workspace's display data and per-user flags, carries it between Android components
 * through a Parcel, and compares workspaces by id only. writeToParcel and the Parcel constructor
 * form a pair that must read and write the same fields in the same order and types, and CREATOR is
 * the entry point that turns a parcel back into an instance through that constructor. Every field
 * besides the id can change through setters without affecting equals or hashCode.
 */
package com.syrorio.behive.data.model.clean.workspace;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A workspace (team channel) of a company. Identity is the workspaceId alone; see equals and
 * hashCode, which sets and favourite lookups rely on.
 */
public class Workspace implements Parcelable {

    /**
     * -1 for a workspace that is not created on the server yet.
     */
    private int workspaceId;
    private String name;
    private String initials;
    private String imageUrl;
    private int membersCount;
    /**
     * The id of the workspace's chat, kept apart from workspaceId; equals and hashCode ignore it.
     */
    private int chatId;
    private boolean isMuted;
    private boolean isEmergency;
    private boolean isFavorite;
    /**
     * Set when a message arrives in the workspace chat and cleared once the list has shown it.
     */
    private boolean hasNewMessage;

    /**
     * Leaves workspaceId at 0, not -1, with null strings, zero counts and false flags.
     */
    public Workspace() {
    }

    /**
     * The other fields keep their defaults, so imageUrl is null and getAvatar returns null until
     * setImageUrl is called.
     */
    public Workspace(int workspaceId, String name, String initials) {
        this.workspaceId = workspaceId;
        this.name = name;
        this.initials = initials;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Workspace(Parcel in) {
        // Each read must sit at the same position as its write in writeToParcel; one missing or
        // reordered field shifts every value after it.
        workspaceId = in.readInt();
        name = in.readString();
        initials = in.readString();
        imageUrl = in.readString();
        membersCount = in.readInt();
        chatId = in.readInt();
        // Each boolean travels as one byte; any nonzero byte reads as true, and writeToParcel
        // writes 1 or 0.
        isMuted = in.readByte() != 0;
        isEmergency = in.readByte() != 0;
        isFavorite = in.readByte() != 0;
        hasNewMessage = in.readByte() != 0;
    }

    public int getWorkspaceId() {
        return workspaceId;
    }

    public void setWorkspaceId(int workspaceId) {
        this.workspaceId = workspaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The picture shown for the workspace: its image URL, null when it has none.
     */
    public String getAvatar() {
        // Returns the same field as getImageUrl, so setImageUrl changes both results.
        return imageUrl;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public boolean isEmergency() {
        return isEmergency;
    }

    public void setEmergency(boolean emergency) {
        isEmergency = emergency;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean hasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    @Override
    public boolean equals(Object o) {
        // A subclass instance never equals a Workspace, because the runtime classes must match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Workspace workspace = (Workspace) o;
        // Only the id counts: a copy of workspace 7 with another name or favourite flag still
        // equals the original. Workspaces that all carry -1 also equal one another, so a set holds
        // just one of them.
        return workspaceId == workspace.workspaceId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which keeps it consistent with equals; workspace 42 hashes to
        // 42.
        return workspaceId;
    }

    @Override
    public String toString() {
        // Prints every field in the order they are parcelled.
        return new StringBuffer("Workspace{")
                .append("workspaceId=").append(workspaceId)
                .append(", name='").append(name).append('\'')
                .append(", initials='").append(initials).append('\'')
                .append(", imageUrl='").append(imageUrl).append('\'')
                .append(", membersCount=").append(membersCount)
                .append(", chatId=").append(chatId)
                .append(", isMuted=").append(isMuted)
                .append(", isEmergency=").append(isEmergency)
                .append(", isFavorite=").append(isFavorite)
                .append(", hasNewMessage=").append(hasNewMessage)
                .append('}').toString();
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeInt(workspaceId);
        dest.writeString(name);
        dest.writeString(initials);
        dest.writeString(imageUrl);
        dest.writeInt(membersCount);
        dest.writeInt(chatId);
        dest.writeByte((byte) (isMuted ? 1 : 0));
        dest.writeByte((byte) (isEmergency ? 1 : 0));
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeByte((byte) (hasNewMessage ? 1 : 0));
    }

    /**
     * Android looks up a public static field with this exact name to rebuild the object from a
     * parcel.
     */
    public static final Parcelable.Creator<Workspace> CREATOR = new Parcelable.Creator<Workspace>() {
        @Override
        public Workspace createFromParcel(Parcel source) {
            return new Workspace(source);
        }

        @Override
        public Workspace[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new Workspace[size];
        }
    };
}
