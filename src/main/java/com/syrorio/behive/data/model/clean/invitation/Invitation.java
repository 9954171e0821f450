/*
 * Describes an email invitation: the invite id, the branchId, and optionally a list of workspaces
 * with roles and a branch role id. It is Parcelable. Each nullable field is written with a
 * one-byte presence flag before its value, and the Parcel constructor reads the fields back in the
 * same order. Two invitations are equal when both branchInviteId and branchId match.
 */
package com.syrorio.behive.data.model.clean.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Invitation implements Parcelable {
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Invitation that = (Invitation) o;

        if (branchInviteId != that.branchInviteId) return false;
        return branchId == that.branchId;
    }

    @Override
    public int hashCode() {
        // Combines the same two ids that equals compares; for example, branchInviteId 5 and
        // branchId 7 give 31 * 5 + 7 = 162.
        int result = branchInviteId;
        result = 31 * result + branchId;
        return result;
    }

    public Invitation(int branchInviteId, int branchId, String email) {
        this.branchInviteId = branchInviteId;
        this.branchId = branchId;
        this.email = email;
    }

    private int branchInviteId;
    private int branchId;
    private String email;
    /**
     * May be null, and the presence flag keeps null apart from an empty list when parceling.
     */
    private List<LocalWorkspaceAndRole> workspaceIdAndRoleIds;
    private Integer branchRoleId;

    public int getBranchInviteId() {
        return branchInviteId;
    }

    public void setBranchInviteId(int branchInviteId) {
        this.branchInviteId = branchInviteId;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<LocalWorkspaceAndRole> getWorkspaceIdsAndRoles() {
        return workspaceIdAndRoleIds;
    }

    public void setWorkspaceIdsAndRoles(List<LocalWorkspaceAndRole> workspaceIdAndRoleIds) {
        this.workspaceIdAndRoleIds = workspaceIdAndRoleIds;
    }

    public Integer getBranchRoleId() {
        return branchRoleId;
    }

    public void setBranchRoleId(Integer branchRoleId) {
        this.branchRoleId = branchRoleId;
    }

    protected Invitation(Parcel in) {
        branchInviteId = in.readInt();
        branchId = in.readInt();
        email = in.readString();
        // Flag 0x01 means a list follows; readList fills a new list and uses
        // LocalWorkspaceAndRole's class loader to find its CREATOR.
        if (in.readByte() == 0x01) {
            workspaceIdAndRoleIds = new ArrayList<LocalWorkspaceAndRole>();
            in.readList(workspaceIdAndRoleIds, LocalWorkspaceAndRole.class.getClassLoader());
        } else {
            workspaceIdAndRoleIds = null;
        }
        // Flag 0x01 means an int follows; otherwise the role id is restored as null.
        if (in.readByte() == 0x01) {
            branchRoleId = in.readInt();
        } else {
            branchRoleId = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(branchInviteId);
        dest.writeInt(branchId);
        dest.writeString(email);
        // The flag is written first so the reader can tell a null list from an empty one; this
        // order must match the Parcel constructor.
        if (workspaceIdAndRoleIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(workspaceIdAndRoleIds);
        }
        // A null Integer cannot be passed to writeInt because unboxing it would throw, so it is
        // marked with 0x00 and no value is written.
        if (branchRoleId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(branchRoleId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
        @Override
        public Invitation createFromParcel(Parcel in) {
            return new Invitation(in);
        }

        @Override
        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };
}
