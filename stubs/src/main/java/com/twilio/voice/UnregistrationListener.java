// Stand-in for the Twilio Voice SDK (com.twilio.voice.UnregistrationListener): result of
// Voice.unregister, on the main looper.
package com.twilio.voice;

public interface UnregistrationListener {
    void onUnregistered(String accessToken, String fcmToken);

    void onError(RegistrationException exception, String accessToken, String fcmToken);
}
