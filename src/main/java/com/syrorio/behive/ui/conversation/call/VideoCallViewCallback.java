/*
 * Declares callbacks for connection state changes and per-user online status changes.
 */
package com.syrorio.behive.ui.conversation.call;

public interface VideoCallViewCallback {

    void handleConnectionStateChangedMessage (boolean isConnected);

    void onUserAvailabilityChanged (String userId, boolean isOnline);
}
