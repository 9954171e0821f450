/*
 * Moves a user in a branch from one branch role id to another. The factory sets all four public
 * fields for Gson.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReplaceUserRoleReq {

	@Expose
	@SerializedName("branchId")
	public int branchId;

	@Expose
	@SerializedName("fromBranchRoleId")
	public int fromBranchRoleId;

	@Expose
	@SerializedName("toBranchRoleId")
	public int toBranchRoleId;

	@Expose
	@SerializedName("userId")
	public String userId;


	/**
	 * The parameters run from, to, branch, user. Swapping the two role ids still compiles, since
	 * both are ints, but reverses the change.
	 */
	public static ReplaceUserRoleReq newInstance(int fromBranchRoleId, int toBranchRoleId, int branchId, String userId) {
		ReplaceUserRoleReq p = new ReplaceUserRoleReq();
		p.branchId = branchId;
		p.fromBranchRoleId = fromBranchRoleId;
		p.toBranchRoleId = toBranchRoleId;
		p.userId = userId;
		return p;
	}
}
