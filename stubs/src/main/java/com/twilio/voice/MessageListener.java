// Stand-in for the Twilio Voice SDK (com.twilio.voice.MessageListener): receives what
// Voice.handleMessage finds in a push message.
package com.twilio.voice;

import android.support.annotation.NonNull;

public interface MessageListener {
    void onCallInvite(@NonNull CallInvite callInvite);

    void onCancelledCallInvite(@NonNull CancelledCallInvite cancelledCallInvite);
}
