/*
 * Wraps a HubMessage from the SignalR client library, storing the reference as given and returning
 * it from getMessage unchanged.
 */
package com.syrorio.behive.common.rxbus.message;

import com.smartarmenia.dotnetcoresignalrclientjava.HubMessage;

public class ChatLastMessages {
    private HubMessage message;

    public ChatLastMessages(HubMessage message) {
        this.message = message;
    }

    public HubMessage getMessage() {
        return message;
    }
}
