// Stand-in for the Twilio Voice SDK (com.twilio.voice.Voice): there is no voice service here,
// so calls carry no media and never reach anyone.
//
// Push data read by handleMessage (keys defined by this stand-in):
//   twi_message_type  "twilio.voice.call" (an incoming call) or "twilio.voice.cancel" (the caller
//                     hung up before it was answered)
//   twi_call_sid      the call's sid (required)
//   twi_from          the caller, e.g. "client:alice"
//   twi_to            the callee
// Any other message is not Twilio's: handleMessage returns false and calls nothing.
//
// connect, register and unregister succeed only with a non-empty access token (and, for
// registration, a non-empty FCM token); their listeners are called on the main looper.
package com.twilio.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.Map;

public abstract class Voice {

    private static final String KEY_MESSAGE_TYPE = "twi_message_type";
    private static final String KEY_CALL_SID = "twi_call_sid";
    private static final String KEY_FROM = "twi_from";
    private static final String KEY_TO = "twi_to";
    private static final String TYPE_CALL = "twilio.voice.call";
    private static final String TYPE_CANCEL = "twilio.voice.cancel";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final SecureRandom RANDOM = new SecureRandom();

    public enum RegistrationChannel {
        FCM
    }

    private Voice() {
    }

    /** The listener is called on the calling thread, before this returns true. */
    public static boolean handleMessage(Map<String, String> data, MessageListener listener) {
        if (data == null || listener == null) {
            throw new NullPointerException("data and listener must not be null");
        }
        String type = data.get(KEY_MESSAGE_TYPE);
        String callSid = data.get(KEY_CALL_SID);
        if (callSid == null || callSid.isEmpty()) {
            return false;
        }
        if (TYPE_CALL.equals(type)) {
            listener.onCallInvite(new CallInvite(callSid, data.get(KEY_FROM), data.get(KEY_TO)));
            return true;
        }
        if (TYPE_CANCEL.equals(type)) {
            // A cancelled invite can no longer be accepted.
            CallInvite.markAnswered(callSid);
            listener.onCancelledCallInvite(new CancelledCallInvite(callSid, data.get(KEY_FROM), data.get(KEY_TO)));
            return true;
        }
        return false;
    }

    /** An outgoing call to options' "to" parameter: it rings, then connects. */
    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        if (context == null || options == null || listener == null) {
            throw new NullPointerException("context, options and listener must not be null");
        }
        Call call = new Call(newCallSid(), null, options.getParams().get("to"), listener);
        if (isEmpty(options.getAccessToken())) {
            call.fail(new CallException(CallException.EXCEPTION_INVALID_ACCESS_TOKEN, "Invalid access token"));
        } else {
            call.ringThenConnect();
        }
        return call;
    }

    /** Registers this device's FCM token for incoming calls. */
    public static void register(String accessToken, RegistrationChannel channel, String fcmToken,
                                RegistrationListener listener) {
        RegistrationException error = checkTokens(accessToken, fcmToken);
        MAIN.post(() -> {
            if (error == null) {
                listener.onRegistered(accessToken, fcmToken);
            } else {
                listener.onError(error, accessToken, fcmToken);
            }
        });
    }

    public static void unregister(String accessToken, RegistrationChannel channel, String fcmToken,
                                  UnregistrationListener listener) {
        RegistrationException error = checkTokens(accessToken, fcmToken);
        MAIN.post(() -> {
            if (error == null) {
                listener.onUnregistered(accessToken, fcmToken);
            } else {
                listener.onError(error, accessToken, fcmToken);
            }
        });
    }

    private static RegistrationException checkTokens(String accessToken, String fcmToken) {
        if (isEmpty(accessToken)) {
            return new RegistrationException(RegistrationException.EXCEPTION_INVALID_ACCESS_TOKEN, "Invalid access token");
        }
        if (isEmpty(fcmToken)) {
            return new RegistrationException(RegistrationException.EXCEPTION_INVALID_FCM_TOKEN, "Invalid FCM token");
        }
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** "CA" and 32 hex digits. */
    private static String newCallSid() {
        StringBuilder sid = new StringBuilder("CA");
        for (int i = 0; i < 32; i++) {
            sid.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sid.toString();
    }
}
