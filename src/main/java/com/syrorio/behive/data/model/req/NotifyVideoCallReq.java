/*
 * Holds a video call notification of chat id, uuId and call status for Gson. Each setter returns
 * this, so a request can be built in one chained expression.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyVideoCallReq {
	@Expose
	@SerializedName("chatId")
	private int chatId;

	@Expose
	@SerializedName("uuId")
	private String uuId;

	@Expose
	@SerializedName("callStatus")
	private int callStatus;

	public int getChatId() {
		return chatId;
	}

	public NotifyVideoCallReq setChatId(int chatId) {
		this.chatId = chatId;
		return this;
	}

	public String getUuId() {
		return uuId;
	}

	public NotifyVideoCallReq setUuId(String uuId) {
		this.uuId = uuId;
		return this;
	}

	public int getCallStatus() {
		return callStatus;
	}

	/**
	 * Stores the status as given, with no range check. The class has no equals or hashCode, so
	 * instances compare by identity.
	 */
	public NotifyVideoCallReq setCallStatus(int callStatus) {
		this.callStatus = callStatus;
		return this;
	}

}
