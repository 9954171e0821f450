/*
 * Builds a branch update with id, name and an optional image. The image can come as base64 data, a
 * URL, or both.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateBranchReq {

	@Expose
	@SerializedName("branchId")
	public int branchId;

	@Expose
	@SerializedName("name")
	public String name;

	@Expose
	@SerializedName("imageType")
	public String imageType;

	@Expose
	@SerializedName("imageBase64")
	public String imageBase64;

	@Expose
	@SerializedName("imageUrl")
	public String imageUrl;


	public static UpdateBranchReq newInstance(int branchId, String name, String imageBase64, String imageUrl) {
		UpdateBranchReq r = new UpdateBranchReq();
		r.branchId = branchId;
		r.name = name;
		// imageType is set only together with base64 data, and then always to image/jpeg. When the
		// data is null, both image fields stay null.
		if (imageBase64 != null) {
			r.imageBase64 = imageBase64;
			r.imageType = "image/jpeg";
		}
		// imageUrl is copied as given, whether or not base64 data was supplied.
		r.imageUrl = imageUrl;

		return r;
	}
}
