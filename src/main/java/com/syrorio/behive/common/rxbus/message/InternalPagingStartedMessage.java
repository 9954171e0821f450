package com.syrorio.behive.common.rxbus.message;

/**
 * This event is fired when app user starts paging, so app user is the Sender.
 * */
public class InternalPagingStartedMessage {

    private int chatId;
    private String senderName, workspaceName;

    /**
     * Mirror of ExternalPagingStartedMessage, but carries senderName instead of receiverName;
     * argument order is chatId, name, workspace.
     */
    public InternalPagingStartedMessage(int chatId, String senderName, String workspaceName) {
        this.chatId = chatId;
        this.senderName = senderName;
        this.workspaceName = workspaceName;
    }

    public int getChatId() {
        return chatId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getWorkspaceName() {
        return workspaceName;
    }

}
