/*
 * Wraps a single chat id that is fixed at construction and read back through getChatId.
 */
package com.syrorio.behive.data.model.dto;

public class ChatRemovedMessage {

    private int chatId;

    public ChatRemovedMessage(int chatId) {
        this.chatId = chatId;
    }

    public int getChatId() {
        return chatId;
    }
}
