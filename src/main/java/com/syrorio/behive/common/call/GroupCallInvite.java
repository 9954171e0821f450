/*
 * Holds one group-call invite as a mutable bean of nine fields that travels between components as
 * a Parcelable: the group-call service reads it from an intent extra, branches on its call status
 * and puts it into further intents. writeToParcel and the Parcel constructor form a pair that must
 * write and read the fields in the same order and with the same types. CREATOR is how Android
 * rebuilds instances from a Parcel. equals and hashCode both cover all nine fields, so two invites
 * match only when every field matches.
 */
package com.syrorio.behive.common.call;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupCallInvite implements Parcelable {

    private int chatId;
    private String callerName;
    private String workspaceName;
    private String workspaceInitials;
    private String isEmergency;
    private String uuId;
    /**
     * The call services branch on this value: 1, 2 and 3 each lead to a different action there,
     * and any other value matches no branch.
     */
    private int callStatus;
    private String callerId;
    private String conferenceSid;

    /**
     * Leaves chatId and callStatus at 0 and every string null until the setters fill them.
     */
    public GroupCallInvite() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a field added, removed
     * or moved there must be changed here too; a string written as null reads back as null.
     */
    protected GroupCallInvite(Parcel in) {
        chatId = in.readInt();
        callerName = in.readString();
        workspaceName = in.readString();
        workspaceInitials = in.readString();
        isEmergency = in.readString();
        uuId = in.readString();
        callStatus = in.readInt();
        callerId = in.readString();
        conferenceSid = in.readString();
    }

    /**
     * Android finds this factory by reflection, so it must stay public, static and named CREATOR.
     */
    public static final Creator<GroupCallInvite> CREATOR = new Creator<GroupCallInvite>() {
        @Override
        public GroupCallInvite createFromParcel(Parcel in) {
            return new GroupCallInvite(in);
        }

        @Override
        public GroupCallInvite[] newArray(int size) {
            // The array holds only nulls; Android fills it when it unparcels a list or array of
            // invites.
            return new GroupCallInvite[size];
        }
    };

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public String getWorkspaceName() {
        return workspaceName;
    }

    public void setWorkspaceName(String workspaceName) {
        this.workspaceName = workspaceName;
    }

    public String getWorkspaceInitials() {
        return workspaceInitials;
    }

    public void setWorkspaceInitials(String workspaceInitials) {
        this.workspaceInitials = workspaceInitials;
    }

    public String getIsEmergency() {
        return isEmergency;
    }

    public void setIsEmergency(String isEmergency) {
        this.isEmergency = isEmergency;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public String getConferenceSid() {
        return conferenceSid;
    }

    public void setConferenceSid(String conferenceSid) {
        this.conferenceSid = conferenceSid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares classes rather than using instanceof, so an instance of a subclass never equals
        // a plain GroupCallInvite.
        if (o == null || getClass() != o.getClass()) return false;

        GroupCallInvite that = (GroupCallInvite) o;

        if (chatId != that.chatId) return false;
        if (callStatus != that.callStatus) return false;
        // Null-safe comparison: two nulls match, while null against a non-null string does not.
        if (callerName != null ? !callerName.equals(that.callerName) : that.callerName != null)
            return false;
        if (workspaceName != null ? !workspaceName.equals(that.workspaceName) : that.workspaceName != null)
            return false;
        if (workspaceInitials != null ? !workspaceInitials.equals(that.workspaceInitials) : that.workspaceInitials != null)
            return false;
        if (isEmergency != null ? !isEmergency.equals(that.isEmergency) : that.isEmergency != null)
            return false;
        if (uuId != null ? !uuId.equals(that.uuId) : that.uuId != null) return false;
        if (callerId != null ? !callerId.equals(that.callerId) : that.callerId != null)
            return false;
        return conferenceSid != null ? conferenceSid.equals(that.conferenceSid) : that.conferenceSid == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, with nulls counting as 0 and int
        // overflow wrapping. Example: two invites differing only by callStatus 1 against 2 differ
        // after that step by 1, and then by 961 (31 times 31) once callerId and conferenceSid are
        // folded in.
        int result = chatId;
        result = 31 * result + (callerName != null ? callerName.hashCode() : 0);
        result = 31 * result + (workspaceName != null ? workspaceName.hashCode() : 0);
        result = 31 * result + (workspaceInitials != null ? workspaceInitials.hashCode() : 0);
        result = 31 * result + (isEmergency != null ? isEmergency.hashCode() : 0);
        result = 31 * result + (uuId != null ? uuId.hashCode() : 0);
        result = 31 * result + callStatus;
        result = 31 * result + (callerId != null ? callerId.hashCode() : 0);
        result = 31 * result + (conferenceSid != null ? conferenceSid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as 'null', the same as the literal text "null", so this output cannot
        // tell those two apart.
        return "GroupCallInvite{" +
                "chatId=" + chatId +
                ", callerName='" + callerName + '\'' +
                ", workspaceName='" + workspaceName + '\'' +
                ", workspaceInitials='" + workspaceInitials + '\'' +
                ", isEmergency='" + isEmergency + '\'' +
                ", uuId='" + uuId + '\'' +
                ", callStatus=" + callStatus +
                ", callerId='" + callerId + '\'' +
                ", conferenceSid='" + conferenceSid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because writeToParcel writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types written here are the wire format that the Parcel constructor reads
        // back.
        dest.writeInt(chatId);
        dest.writeString(callerName);
        dest.writeString(workspaceName);
        dest.writeString(workspaceInitials);
        dest.writeString(isEmergency);
        dest.writeString(uuId);
        dest.writeInt(callStatus);
        dest.writeString(callerId);
        dest.writeString(conferenceSid);
    }
}
