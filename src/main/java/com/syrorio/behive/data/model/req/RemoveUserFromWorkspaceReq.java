/*
 * Names a user and a workspace for removal. The factory fills both public fields, which Gson
 * writes under userId and workspaceId.
 */
package com.syrorio.behive.data.model.req;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveUserFromWorkspaceReq {

	@Expose
	@SerializedName("workspaceId")
	public int workspaceId;

	@Expose
	@SerializedName("userId")
	public String userId;

	public static RemoveUserFromWorkspaceReq newInstance(@NonNull String userId, int workspaceId) {
		RemoveUserFromWorkspaceReq r = new RemoveUserFromWorkspaceReq();
		r.userId = userId;
		r.workspaceId = workspaceId;
		return r;
	}
}
