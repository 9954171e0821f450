// Stand-in for the Twilio Video SDK (com.twilio.video.LocalAudioTrack): this device's microphone
// track (no sound is captured here). After release() it can't be enabled again.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack extends AudioTrack {

    private volatile boolean released;

    private LocalAudioTrack(boolean enabled) {
        super(enabled);
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return new LocalAudioTrack(enabled);
    }

    public void enable(boolean enable) {
        if (released) {
            throw new IllegalStateException("LocalAudioTrack has been released");
        }
        enabled = enable;
    }

    public void release() {
        released = true;
        enabled = false;
    }
}
