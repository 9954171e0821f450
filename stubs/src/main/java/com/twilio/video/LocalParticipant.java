// Stand-in for the Twilio Video SDK (com.twilio.video.LocalParticipant): this device in a Room,
// with the tracks it published when connecting.
package com.twilio.video;

import java.util.List;

public class LocalParticipant {

    private final String sid;
    private final String identity;
    private final List<LocalAudioTrack> audioTracks;
    private final List<LocalVideoTrack> videoTracks;

    LocalParticipant(String sid, String identity, List<LocalAudioTrack> audioTracks,
                     List<LocalVideoTrack> videoTracks) {
        this.sid = sid;
        this.identity = identity;
        this.audioTracks = audioTracks;
        this.videoTracks = videoTracks;
    }

    public String getSid() {
        return sid;
    }

    /** From the access token's grants.identity; empty if the token has none. */
    public String getIdentity() {
        return identity;
    }

    public List<LocalAudioTrack> getAudioTracks() {
        return audioTracks;
    }

    public List<LocalVideoTrack> getVideoTracks() {
        return videoTracks;
    }
}
