/*
 * Links a user id and a chat id for saving a favorite, written by Gson under userId and chatId.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveFavoriteItemReq {

	@Expose
	@SerializedName("userId")
	public String userId;

	@Expose
	@SerializedName("chatId")
	public Integer chatId;

	/**
	 * The int chatId is autoboxed into the Integer field, so this factory never leaves it null.
	 */
	public static SaveFavoriteItemReq newInstance(int chatId, String userId) {
		SaveFavoriteItemReq r = new SaveFavoriteItemReq();
		r.chatId = chatId;
		r.userId = userId;
		return r;
	}

}
