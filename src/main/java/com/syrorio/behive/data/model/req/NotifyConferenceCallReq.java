/*
 * Carries a conference call event for a chat, with the same fields as NotifyCallReq except that
 * conferenceSid replaces callType. It repeats the type and status constants, but no field here
 * holds a call type. conferenceSid lacks @Expose, so a Gson instance set to write only exposed
 * fields leaves it out of the JSON. equals, hashCode and toString still include it.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyConferenceCallReq {
	public static final int CALL_TYPE_VOICE = 1;
	public static final int CALL_TYPE_VIDEO = 2;
	public static final int CALL_TYPE_GROUP = 3;

	/**
	 * Expected values for callStatus; nothing enforces them.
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

	@SerializedName("conferenceSid")
	private String conferenceSid;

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

	public String getConferenceSid() {
		return conferenceSid;
	}

	public void setConferenceSid(String conferenceSid) {
		this.conferenceSid = conferenceSid;
	}

	/**
	 * Uses all six fields, including conferenceSid. The getClass test means only an exact
	 * NotifyConferenceCallReq can match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		NotifyConferenceCallReq that = (NotifyConferenceCallReq) o;

		if (chatId != that.chatId) return false;
		if (callStatus != that.callStatus) return false;
		if (uuId != null ? !uuId.equals(that.uuId) : that.uuId != null) return false;
		if (callerId != null ? !callerId.equals(that.callerId) : that.callerId != null) return false;
		if (callSid != null ? !callSid.equals(that.callSid) : that.callSid != null) return false;
		return conferenceSid != null ? conferenceSid.equals(that.conferenceSid) : that.conferenceSid == null;
	}

	@Override
	public int hashCode() {
		int result = chatId;
		result = 31 * result + (uuId != null ? uuId.hashCode() : 0);
		result = 31 * result + (callerId != null ? callerId.hashCode() : 0);
		result = 31 * result + (callSid != null ? callSid.hashCode() : 0);
		result = 31 * result + callStatus;
		result = 31 * result + (conferenceSid != null ? conferenceSid.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Built by string concatenation rather than a StringBuffer. Every string field is quoted,
		// so a null shows as 'null'.
		return "NotifyConferenceCallReq{" +
				"chatId=" + chatId +
				", uuId='" + uuId + '\'' +
				", callerId='" + callerId + '\'' +
				", callSid='" + callSid + '\'' +
				", callStatus=" + callStatus +
				", conferenceSid='" + conferenceSid + '\'' +
				'}';
	}
}
