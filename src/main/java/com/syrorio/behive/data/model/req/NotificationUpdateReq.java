/*
 * Builds a notification registration payload of id, platform, handle and tags. The static factory
 * fills the four public fields, which Gson writes under their @SerializedName keys.
 */
package com.syrorio.behive.data.model.req;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationUpdateReq {

	@Expose
	@SerializedName("handle")
	public String handle;

	@Expose
	@SerializedName("tags")
	public String[] tags;

	@Expose
	@SerializedName("id")
	public String id;

	@Expose
	@SerializedName("platform")
	public String platform;


	/**
	 * The null annotations only document intent. No null check runs here, and tags may be left
	 * null.
	 */
	public static NotificationUpdateReq newInstance(@NonNull String id, @NonNull String platform, @NonNull String handle, @Nullable String[] tags) {
		NotificationUpdateReq r = new NotificationUpdateReq();
		r.id = id;
		r.platform = platform;
		r.handle = handle;
		r.tags = tags;
		return r;
	}
}
