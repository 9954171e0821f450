/*
 * Wraps a HubMessage from the SignalR client library; the reference passes through unchanged from
 * the constructor to getMessage.
 */
package com.syrorio.behive.common.rxbus.message;

import com.smartarmenia.dotnetcoresignalrclientjava.HubMessage;

public class NewChatMessage {

    private HubMessage message;

    public NewChatMessage(HubMessage message) {
        this.message = message;
    }

    public HubMessage getMessage() {
        return message;
    }

}
