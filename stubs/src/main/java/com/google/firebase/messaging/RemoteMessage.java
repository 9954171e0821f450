// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.RemoteMessage): one push
// message, its data map and the time it was sent. A host delivers a push by building one from a
// data map and passing it to the service's onMessageReceived, or by starting the messaging
// service with a "com.google.firebase.MESSAGING_EVENT" intent whose extras are the data
// ("google.sent_time", a long in ms, is the send time; other "google."/"gcm." keys, "from" and
// "collapse_key" are not data).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;
    private final long sentTime;

    public RemoteMessage(Map<String, String> data, long sentTime) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.sentTime = sentTime;
    }

    /** Sent now. */
    public RemoteMessage(Map<String, String> data) {
        this(data, System.currentTimeMillis());
    }

    static RemoteMessage fromExtras(Bundle extras) {
        Map<String, String> data = new HashMap<>();
        long sentTime = 0;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if ("google.sent_time".equals(key)) {
                    if (value instanceof Long) {
                        sentTime = (Long) value;
                    } else if (value instanceof String) {
                        try {
                            sentTime = Long.parseLong((String) value);
                        } catch (NumberFormatException ignored) {
                            // Not a time: the send time stays unknown (0).
                        }
                    }
                } else if (!key.startsWith("google.") && !key.startsWith("gcm.")
                        && !"from".equals(key) && !"collapse_key".equals(key) && value != null) {
                    data.put(key, String.valueOf(value));
                }
            }
        }
        return new RemoteMessage(data, sentTime);
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Milliseconds since the epoch; 0 when unknown. */
    public long getSentTime() {
        return sentTime;
    }
}
