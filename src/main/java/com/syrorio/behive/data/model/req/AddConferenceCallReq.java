package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Call-history entry of a workspace (conference) call. Dates are the caller's formatted
 * strings and stay out of the JSON while unset.
 */
public class AddConferenceCallReq {
    @SerializedName("chatId")
    @Expose
    public int chatId;
    @SerializedName("callType")
    @Expose
    public int callType;
    @SerializedName("callStatus")
    @Expose
    public int callStatus;
    @SerializedName("startDateTime")
    @Expose
    public String startDateTime;
    @SerializedName("endDateTime")
    @Expose
    public String endDateTime;

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }
}
