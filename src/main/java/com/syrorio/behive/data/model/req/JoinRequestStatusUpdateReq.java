/*
 * Holds a status update for a join request as an object that Gson maps to JSON. Each field is
 * bound to the key named in its @SerializedName, with plain getters and setters that check
 * nothing. The linked user and branch travel as nested UserRes and BranchRes objects. equals and
 * hashCode both use all seven fields, so instances that match field by field behave as the same
 * key in a map or set.
 */
package com.syrorio.behive.data.model.req;

import com.syrorio.behive.data.model.res.BranchRes;
import com.syrorio.behive.data.model.res.UserRes;
import com.google.gson.annotations.SerializedName;

public class JoinRequestStatusUpdateReq {

	@SerializedName("joinRequestId")
	private int joinRequestId;

	@SerializedName("branchId")
	private int branchId;

	@SerializedName("statusCode")
	private int statusCode;

	@SerializedName("statusText")
	private String statusText;

	/**
	 * Kept as a raw String; no date parsing or format check happens here.
	 */
	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("user")
	private UserRes user;

	@SerializedName("branch")
	private BranchRes branch;

	public int getJoinRequestId() {
		return joinRequestId;
	}

	public void setJoinRequestId(int joinRequestId) {
		this.joinRequestId = joinRequestId;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public UserRes getUser() {
		return user;
	}

	public void setUser(UserRes user) {
		this.user = user;
	}

	public BranchRes getBranch() {
		return branch;
	}

	public void setBranch(BranchRes branch) {
		this.branch = branch;
	}

	/**
	 * The getClass test means a subclass instance never equals a base instance. Strings and nested
	 * objects are compared with their own equals, and two nulls count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		JoinRequestStatusUpdateReq that = (JoinRequestStatusUpdateReq) o;

		if (joinRequestId != that.joinRequestId) return false;
		if (branchId != that.branchId) return false;
		if (statusCode != that.statusCode) return false;
		if (statusText != null ? !statusText.equals(that.statusText) : that.statusText != null) return false;
		if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null) return false;
		if (user != null ? !user.equals(that.user) : that.user != null) return false;
		return branch != null ? branch.equals(that.branch) : that.branch == null;
	}

	@Override
	public int hashCode() {
		// Folds each field into the running total with multiplier 31, and a null reference adds 0.
		// For example, joinRequestId 1 and branchId 2 give 31*1+2 = 33 before statusCode is folded
		// in. It must use the same fields as equals.
		int result = joinRequestId;
		result = 31 * result + branchId;
		result = 31 * result + statusCode;
		result = 31 * result + (statusText != null ? statusText.hashCode() : 0);
		result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
		result = 31 * result + (user != null ? user.hashCode() : 0);
		result = 31 * result + (branch != null ? branch.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Text fields are wrapped in single quotes and nested objects print through their own
		// toString; null values print as null.
		final StringBuffer sb = new StringBuffer("JoinRequestStatusUpdateReq{");
		sb.append("joinRequestId=").append(joinRequestId);
		sb.append(", branchId=").append(branchId);
		sb.append(", statusCode=").append(statusCode);
		sb.append(", statusText='").append(statusText).append('\'');
		sb.append(", createdDate='").append(createdDate).append('\'');
		sb.append(", user=").append(user);
		sb.append(", branch=").append(branch);
		sb.append('}');
		return sb.toString();
	}

}
