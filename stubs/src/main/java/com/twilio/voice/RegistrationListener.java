// Stand-in for the Twilio Voice SDK (com.twilio.voice.RegistrationListener): result of
// Voice.register, on the main looper.
package com.twilio.voice;

public interface RegistrationListener {
    void onRegistered(String accessToken, String fcmToken);

    void onError(RegistrationException exception, String accessToken, String fcmToken);
}
