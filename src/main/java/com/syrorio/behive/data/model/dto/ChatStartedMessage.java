/*
 * Holds one chat id that the constructor sets and getChatId returns unchanged.
 */
package com.syrorio.behive.data.model.dto;

public class ChatStartedMessage {

    private int chatId;

    public ChatStartedMessage(int chatId) {
        this.chatId = chatId;
    }

    public int getChatId() {
        return chatId;
    }
}
