/*
 * Describes a call event for a chat as an object that Gson maps to JSON. The int constants give
 * the values that callType and callStatus are expected to hold, and the fields are filled through
 * setters before serialization. Every field carries @Expose, so each one is still written when
 * Gson is set to include only exposed fields. equals and hashCode cover all six fields.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyCallReq {

	/**
	 * Expected values for callType. setCallType does not check them, so any int is stored.
	 */
	public static final int CALL_TYPE_VOICE = 1;
	public static final int CALL_TYPE_VIDEO = 2;
	public static final int CALL_TYPE_GROUP = 3;

	/**
	 * Expected values for callStatus. The value 0, which an unset field holds by default, matches
	 * none of them.
	 */
	public static final int CALL_STATUS_STARTED  = 1;
	public static final int CALL_STATUS_ENDED    = 2;
	public static final int CALL_STATUS_ANSWERED = 3;

	@Expose
	@SerializedName("chatId")
	private int chatId;

	@Expose
	@SerializedName("uuId")
	private String uuId;

	@Expose
	@SerializedName("callerId")
	private String callerId;

	@Expose
	@SerializedName("callSid")
	private String callSid;

	@Expose
	@SerializedName("callStatus")
	private int callStatus;

	@Expose
	@SerializedName("callType")
	private int callType;


	public int getChatId() {
		return chatId;
	}

	public void setChatId(int chatId) {
		this.chatId = chatId;
	}

	public String getUuId() {
		return uuId;
	}

	public void setUuId(String uuId) {
		this.uuId = uuId;
	}

	public String getCallerId() {
		return callerId;
	}

	public void setCallerId(String callerId) {
		this.callerId = callerId;
	}

	public String getCallSid() {
		return callSid;
	}

	public void setCallSid(String callSid) {
		this.callSid = callSid;
	}

	public int getCallStatus() {
		return callStatus;
	}

	public void setCallStatus(int callStatus) {
		this.callStatus = callStatus;
	}

	public int getCallType() {
		return callType;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}

	/**
	 * Compares the three ints first, then the strings, with two nulls counting as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		NotifyCallReq that = (NotifyCallReq) o;

		if (chatId != that.chatId) return false;
		if (callStatus != that.callStatus) return false;
		if (callType != that.callType) return false;
		if (uuId != null ? !uuId.equals(that.uuId) : that.uuId != null) return false;
		if (callerId != null ? !callerId.equals(that.callerId) : that.callerId != null) return false;
		return callSid != null ? callSid.equals(that.callSid) : that.callSid == null;

	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order, which differs from the order equals checks them.
		// Both methods still use the same six fields, so equal objects get equal hashes.
		int result = chatId;
		result = 31 * result + (uuId != null ? uuId.hashCode() : 0);
		result = 31 * result + (callerId != null ? callerId.hashCode() : 0);
		result = 31 * result + (callSid != null ? callSid.hashCode() : 0);
		result = 31 * result + callStatus;
		result = 31 * result + callType;
		return result;
	}

	@Override
	public String toString() {
		// Only uuId and callSid are quoted in the output; callerId is printed without quotes.
		final StringBuffer sb = new StringBuffer("NotifyCallReq{");
		sb.append("chatId=").append(chatId);
		sb.append(", uuId='").append(uuId).append('\'');
		sb.append(", callerId=").append(callerId);
		sb.append(", callSid='").append(callSid).append('\'');
		sb.append(", callStatus=").append(callStatus);
		sb.append(", callType=").append(callType);
		sb.append('}');
		return sb.toString();
	}
}
