// Stand-in for the Twilio Voice SDK (com.twilio.voice.RegistrationException): why registering
// or unregistering for incoming calls failed. The codes are this stand-in's own.
package com.twilio.voice;

public class RegistrationException extends Exception {

    /** The access token is missing or empty. */
    public static final int EXCEPTION_INVALID_ACCESS_TOKEN = 1;
    /** The push (FCM) token is missing or empty. */
    public static final int EXCEPTION_INVALID_FCM_TOKEN = 2;

    private final int errorCode;

    public RegistrationException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
