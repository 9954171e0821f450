// Stand-in for the Twilio Video SDK (com.twilio.video.TwilioException): why a room connection
// failed. The codes are this stand-in's own.
package com.twilio.video;

public class TwilioException extends Exception {

    /** The access token is missing or empty. */
    public static final int ACCESS_TOKEN_INVALID_EXCEPTION = 1;

    private final int code;

    public TwilioException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
