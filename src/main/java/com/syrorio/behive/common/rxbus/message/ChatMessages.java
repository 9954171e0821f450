/*
 * Holds one HubMessage reference from the constructor; getMessage returns that same object, with
 * no copying or checks.
 */
package com.syrorio.behive.common.rxbus.message;

import com.smartarmenia.dotnetcoresignalrclientjava.HubMessage;

public class ChatMessages {

    private HubMessage message;

    public ChatMessages(HubMessage message) {
        this.message = message;
    }

    public HubMessage getMessage() {
        return message;
    }

}
