/*
 * Turns any broadcast it receives, whatever its action or extras, into an in-process
 * LocalBroadcastManager broadcast whose action is INCOMING_PHONE_CALL.
 */
package com.syrorio.behive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class CallReceiver extends BroadcastReceiver {
    /**
     * Package-visible so in-app listeners can register for this action.
     */
    static final String INCOMING_PHONE_CALL = "incoming_phone_call";
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent callReceivedIntent = new Intent(INCOMING_PHONE_CALL);
        LocalBroadcastManager.getInstance(context).sendBroadcast(callReceivedIntent);
    }
}
