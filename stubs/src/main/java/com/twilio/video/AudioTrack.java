// Stand-in for the Twilio Video SDK (com.twilio.video.AudioTrack): an audio track (no sound
// here), enabled or not.
package com.twilio.video;

public abstract class AudioTrack {

    volatile boolean enabled;

    AudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
