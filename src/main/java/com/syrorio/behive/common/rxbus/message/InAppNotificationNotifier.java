/*
 * Holds an int message type, set once by the constructor and read through getMessageType.
 */
package com.syrorio.behive.common.rxbus.message;

public class InAppNotificationNotifier {

    private int messageType;

    public InAppNotificationNotifier(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }


}
