// Stand-in for the Twilio Voice SDK (com.twilio.voice.CallException): why a call failed or
// ended abnormally. The codes are this stand-in's own.
package com.twilio.voice;

public class CallException extends Exception {

    /** The access token is missing or empty. */
    public static final int EXCEPTION_INVALID_ACCESS_TOKEN = 1;
    /** The call invite was already accepted, rejected or cancelled. */
    public static final int EXCEPTION_CALL_INVITE_NOT_PENDING = 2;

    private final int errorCode;

    public CallException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
