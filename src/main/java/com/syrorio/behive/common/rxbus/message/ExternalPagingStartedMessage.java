package com.syrorio.behive.common.rxbus.message;

/**
 * This event is fired when external party starts paging, currently app user is the Receiver
 * */
public class ExternalPagingStartedMessage {

    private int chatId;
    private String receiverName, workspaceName;

    /**
     * Only the receiver's name is carried, not the sender's; pairs with
     * ExternalPagingEndedMessage, which carries nothing.
     */
    public ExternalPagingStartedMessage(int chatId, String receiverName, String workspaceName) {
        this.chatId = chatId;
        this.receiverName = receiverName;
        this.workspaceName = workspaceName;
    }

    public int getChatId() {
        return chatId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getWorkspaceName() {
        return workspaceName;
    }

}
