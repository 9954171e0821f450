/*
 * Carries the branch and workspace ids for leaving a workspace, which Gson writes under the keys
 * branchId and workspaceId. equals and hashCode use both ids and nothing else.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.SerializedName;

public class LeaveWorkspaceReq {

	@SerializedName("branchId")
	private int branchId;

	@SerializedName("workspaceId")
	private int workspaceId;

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public int getWorkspaceId() {
		return workspaceId;
	}

	public void setWorkspaceId(int workspaceId) {
		this.workspaceId = workspaceId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LeaveWorkspaceReq that = (LeaveWorkspaceReq) o;

		if (branchId != that.branchId) return false;
		return workspaceId == that.workspaceId;
	}

	@Override
	public int hashCode() {
		// For branchId 2 and workspaceId 5 the hash is 31*2+5 = 67. Ids that were never set
		// default to 0.
		int result = branchId;
		result = 31 * result + workspaceId;
		return result;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("LeaveWorkspaceReq{");
		sb.append("branchId=").append(branchId);
		sb.append(", workspaceId=").append(workspaceId);
		sb.append('}');
		return sb.toString();
	}
}
