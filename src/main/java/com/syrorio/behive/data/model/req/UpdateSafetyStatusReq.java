/*
 * Gson request body for a safety status update, holding a safety type, branch, workspace, location
 * and notes. All five fields are boxed numbers or strings, so any of them can be null. For that
 * reason equals, hashCode and toString each handle null explicitly, and the object can be
 * compared, hashed or logged whether or not it is fully filled in.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.SerializedName;

public class UpdateSafetyStatusReq {

    @SerializedName("safetyTypeId")
    private Integer safetyTypeId;
    @SerializedName("branchId")
    private Integer branchId;
    @SerializedName("workspaceId")
    private Integer workspaceId;
    @SerializedName("location")
    private String location;
    @SerializedName("notes")
    private String notes;

    public Integer getSafetyTypeId() {
        return safetyTypeId;
    }

    public void setSafetyTypeId(Integer safetyTypeId) {
        this.safetyTypeId = safetyTypeId;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public Integer getWorkspaceId() {
        return workspaceId;
    }

    public void setWorkspaceId(Integer workspaceId) {
        this.workspaceId = workspaceId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is always equal. Null, or any other runtime class including a
        // subclass, is never equal, which keeps the relation symmetric.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdateSafetyStatusReq that = (UpdateSafetyStatusReq) o;

        // Each field is compared null-safely: two nulls match, a null and a value do not, and
        // otherwise the field's own equals decides.
        if (safetyTypeId != null ? !safetyTypeId.equals(that.safetyTypeId) : that.safetyTypeId != null)
            return false;
        if (branchId != null ? !branchId.equals(that.branchId) : that.branchId != null)
            return false;
        if (workspaceId != null ? !workspaceId.equals(that.workspaceId) : that.workspaceId != null)
            return false;
        if (location != null ? !location.equals(that.location) : that.location != null)
            return false;
        return notes != null ? notes.equals(that.notes) : that.notes == null;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in declaration order as result*31 + hash, with null counting as
        // 0. For example, safetyTypeId 1 with all else null gives 1*31^4 = 923521.
        int result = safetyTypeId != null ? safetyTypeId.hashCode() : 0;
        result = 31 * result + (branchId != null ? branchId.hashCode() : 0);
        result = 31 * result + (workspaceId != null ? workspaceId.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, and a null one prints as the word null, giving
        // location='null'.
        final StringBuffer sb = new StringBuffer("UpdateSafetyStatusReq{");
        sb.append("safetyTypeId=").append(safetyTypeId);
        sb.append(", branchId=").append(branchId);
        sb.append(", workspaceId=").append(workspaceId);
        sb.append(", location='").append(location).append('\'');
        sb.append(", notes='").append(notes).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
