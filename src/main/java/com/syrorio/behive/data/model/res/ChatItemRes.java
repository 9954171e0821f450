/*
 * One chat list entry: chat id, user id, image URL, username and last message. Value equality,
 * hashing and toString cover all five fields and tolerate nulls, so entries can be compared,
 * hashed and logged while any field is missing.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatItemRes {

    @SerializedName("chatId")
    @Expose
    private Integer chatId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("lastMessage")
    @Expose
    private MessageRes lastMessage;

    public Integer getChatId() {
        return chatId;
    }

    public void setChatId(Integer chatId) {
        this.chatId = chatId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public MessageRes getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageRes lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatItemRes that = (ChatItemRes) o;

        // Checks each field null-safely. lastMessage goes through MessageRes.equals, so whether
        // two entries with separately parsed messages match depends on that class.
        if (chatId != null ? !chatId.equals(that.chatId) : that.chatId != null) return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;
        return lastMessage != null ? lastMessage.equals(that.lastMessage) : that.lastMessage == null;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold as the other model classes, over the fields in equals'
        // order, with null as 0. For example, chatId 2 with everything else null gives 2*31^4 =
        // 1847042. Because lastMessage's hash comes from MessageRes, equal entries hash alike only
        // if that class keeps its equals and hashCode consistent.
        int result = chatId != null ? chatId.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (lastMessage != null ? lastMessage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // userId, imageUrl and username print in single quotes, while chatId and lastMessage print
        // bare, the message through its own toString.
        final StringBuffer sb = new StringBuffer("ChatItemRes{");
        sb.append("chatId=").append(chatId);
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append(", username='").append(username).append('\'');
        sb.append(", lastMessage=").append(lastMessage);
        sb.append('}');
        return sb.toString();
    }
}
