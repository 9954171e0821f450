// Stand-in for the Twilio Video SDK (com.twilio.video.Video): connects to a Room (see Room for
// what a room is here). The connection succeeds only with a non-empty access token; a room
// without a name is named by its sid.
package com.twilio.video;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public abstract class Video {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Video() {
    }

    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        if (context == null || options == null || listener == null) {
            throw new NullPointerException("context, options and listener must not be null");
        }
        String sid = newSid("RM");
        String name = options.getRoomName() == null || options.getRoomName().isEmpty()
                ? sid : options.getRoomName();
        LocalParticipant local = new LocalParticipant(newSid("PA"), identityOf(options.getAccessToken()),
                options.getAudioTracks(), options.getVideoTracks());
        Room room = new Room(context, sid, name, local, listener);
        String token = options.getAccessToken();
        if (token == null || token.trim().isEmpty()) {
            room.fail(new TwilioException(TwilioException.ACCESS_TOKEN_INVALID_EXCEPTION, "Invalid access token"));
        } else {
            room.connect();
        }
        return room;
    }

    /** The grants.identity claim of a JWT access token, or "" if there is none. */
    private static String identityOf(String accessToken) {
        if (accessToken == null) {
            return "";
        }
        String[] parts = accessToken.split("\\.");
        if (parts.length < 2) {
            return "";
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            JSONObject grants = claims.optJSONObject("grants");
            return grants == null ? "" : grants.optString("identity", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** The prefix and 32 hex digits. */
    private static String newSid(String prefix) {
        StringBuilder sid = new StringBuilder(prefix);
        for (int i = 0; i < 32; i++) {
            sid.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sid.toString();
    }
}
