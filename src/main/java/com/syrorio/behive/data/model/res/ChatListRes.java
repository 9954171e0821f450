/*
 * Chat list response whose data array becomes ChatItemRes entries. toString shows only that list,
 * each item through ChatItemRes.toString, and leaves out the BaseResponse fields.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatListRes extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<ChatItemRes> chatList;

    public List<ChatItemRes> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatItemRes> chatList) {
        this.chatList = chatList;
    }

    @Override
    public String toString() {
        // A null list prints as chatList=null.
        final StringBuffer sb = new StringBuffer("ChatListRes{");
        sb.append("chatList=").append(chatList);
        sb.append('}');
        return sb.toString();
    }
}
