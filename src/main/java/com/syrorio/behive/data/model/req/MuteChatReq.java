/*
 * Pairs a chat id with a Date for a mute request. The only constructor takes both values, and the
 * setters can change them later. Gson writes the Date in whatever date format its instance is
 * configured with.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MuteChatReq {

	@SerializedName("chatId")
	private int chatId;

	@SerializedName("time")
	private Date time;

	public MuteChatReq(int chatId,Date time) {
		this.chatId = chatId;
		this.time = time;
	}

	public int getChatId() {
		return chatId;
	}

	public void setChatId(int chatId) {
		this.chatId = chatId;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MuteChatReq that = (MuteChatReq) o;

		if (chatId != that.chatId) return false;
		// Date.equals compares millisecond instants, so two separate Date objects for the same
		// instant are equal. A null time matches only another null time.
		return time != null ? time.equals(that.time) : that.time == null;
	}

	@Override
	public int hashCode() {
		int result = chatId;
		result = 31 * result + (time != null ? time.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("MuteChatReq{");
		sb.append("chatId=").append(chatId);
		sb.append(", time=").append(time);
		sb.append('}');
		return sb.toString();
	}				
}
