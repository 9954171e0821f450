/*
 * Pairs a workspace id with a workspace role id, one entry in an Invitation's list. It is
 * Parcelable so that list can be sent with writeList. Both ids are final and are written and read
 * in the same order: workspaceId, then workspaceRoleId.
 */
package com.syrorio.behive.data.model.clean.invitation;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalWorkspaceAndRole implements Parcelable {

    public final int workspaceId;
    public final int workspaceRoleId;

    public LocalWorkspaceAndRole(int workspaceId, int workspaceRoleId) {
        this.workspaceId = workspaceId;
        this.workspaceRoleId = workspaceRoleId;
    }

    protected LocalWorkspaceAndRole(Parcel in) {
        workspaceId = in.readInt();
        workspaceRoleId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(workspaceId);
        dest.writeInt(workspaceRoleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * On the reading side, readList finds this CREATOR through the class loader that Invitation
     * passes in.
     */
    public static final Creator<LocalWorkspaceAndRole> CREATOR = new Creator<LocalWorkspaceAndRole>() {
        @Override
        public LocalWorkspaceAndRole createFromParcel(Parcel in) {
            return new LocalWorkspaceAndRole(in);
        }

        @Override
        public LocalWorkspaceAndRole[] newArray(int size) {
            return new LocalWorkspaceAndRole[size];
        }
    };
}
