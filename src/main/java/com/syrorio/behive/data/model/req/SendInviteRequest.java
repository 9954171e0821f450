/*
 * Collects an invite's branch id, email, branch role and roles per workspace for Gson. It uses
 * plain getters and setters with no validation.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendInviteRequest {

	/**
	 * branchId is a String here, while the other requests in this package carry it as an int.
	 */
	@SerializedName("branchId")
	private String branchId;

	@SerializedName("email")
	private String email;

	/**
	 * Starts as null, and Gson leaves out null fields by default, so the key is absent unless a
	 * list is set.
	 */
	@SerializedName("workspaceAndRoles")
	private List<WorkspaceAndRole> workspaceAndRoles = null;

	/**
	 * An Integer rather than an int, so it can stay null and be left out of the JSON.
	 */
	@SerializedName("branchRoleId")
	private Integer branchRoleId;

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public List<WorkspaceAndRole> getWorkspaceAndRoles() {
		return workspaceAndRoles;
	}

	public void setWorkspaceAndRoles(List<WorkspaceAndRole> workspaceAndRoles) {
		this.workspaceAndRoles = workspaceAndRoles;
	}

	public Integer getBranchRoleId() {
		return branchRoleId;
	}

	public void setBranchRoleId(Integer branchRoleId) {
		this.branchRoleId = branchRoleId;
	}

}
