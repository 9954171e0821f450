package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One chat message as the server sends it. Equality covers every field except the sender details
 * (the sender's id is compared), so ChatItemRes can tell a changed last message apart.
 */
public class MessageRes {
    @SerializedName("chatMessageId")
    @Expose
    private String chatMessageId;
    /**
     * The sender's user id.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * Message type code: 1 text, 2 photo, 3 audio, 7 SOS, 8 call history, 10 emergency alert.
     */
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * Text, media URL or a JSON payload, depending on the type; may be null.
     */
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * UTC time as "yyyy-MM-dd'T'HH:mm:ss".
     */
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * The sender's name and picture.
     */
    @SerializedName("user")
    @Expose
    private UserRes user;
    @SerializedName("likerIds")
    @Expose
    private List<String> likerIds;
    @SerializedName("commenterIds")
    @Expose
    private List<String> commenterIds;

    public String getChatMessageId() {
        return chatMessageId;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public UserRes getUser() {
        return user;
    }

    public List<String> getLikerIds() {
        return likerIds;
    }

    public List<String> getCommenterIds() {
        return commenterIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageRes that = (MessageRes) o;
        if (type != that.type) return false;
        if (chatMessageId != null ? !chatMessageId.equals(that.chatMessageId) : that.chatMessageId != null)
            return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (likerIds != null ? !likerIds.equals(that.likerIds) : that.likerIds != null)
            return false;
        return commenterIds != null ? commenterIds.equals(that.commenterIds) : that.commenterIds == null;
    }

    @Override
    public int hashCode() {
        int result = chatMessageId != null ? chatMessageId.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (likerIds != null ? likerIds.hashCode() : 0);
        result = 31 * result + (commenterIds != null ? commenterIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MessageRes{" +
                "chatMessageId='" + chatMessageId + '\'' +
                ", userId='" + userId + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", likerIds=" + likerIds +
                ", commenterIds=" + commenterIds +
                '}';
    }
}
