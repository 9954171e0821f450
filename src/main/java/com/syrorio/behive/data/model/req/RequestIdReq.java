/*
 * Pairs a join request id with a branch role id for Gson. The factory is a shorthand for setting
 * the two public ints.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestIdReq {

	@Expose
	@SerializedName("joinRequestId")
	public int joinRequestId;

	@Expose
	@SerializedName("branchRoleId")
	public int branchRoleId;

	public static RequestIdReq newInstance(int joinRequestId, int branchRoleId) {
		RequestIdReq r = new RequestIdReq();
		r.joinRequestId = joinRequestId;
		r.branchRoleId = branchRoleId;
		return r;
	}

}
