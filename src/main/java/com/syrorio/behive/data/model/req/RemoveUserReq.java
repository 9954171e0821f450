/*
 * Names a user and a branch for removal, built by the static factory and written by Gson under
 * branchId and userId.
 */
package com.syrorio.behive.data.model.req;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveUserReq {

	@Expose
	@SerializedName("branchId")
	public int branchId;

	@Expose
	@SerializedName("userId")
	public String userId;


	/**
	 * The arguments come as userId then branchId, the reverse of the order the fields are
	 * declared.
	 */
	public static RemoveUserReq newInstance(@NonNull String userId, int branchId) {
		RemoveUserReq r = new RemoveUserReq();
		r.userId = userId;
		r.branchId = branchId;
		return r;
	}


}
