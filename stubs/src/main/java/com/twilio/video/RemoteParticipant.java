// Stand-in for the Twilio Video SDK (com.twilio.video.RemoteParticipant): another participant of
// the Room. Here that is another Video.connect to the same room name in this process; its
// tracks are the ones that connection published.
package com.twilio.video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteParticipant {

    private final LocalParticipant source;

    RemoteParticipant(LocalParticipant source) {
        this.source = source;
    }

    LocalParticipant getSource() {
        return source;
    }

    public String getSid() {
        return source.getSid();
    }

    public String getIdentity() {
        return source.getIdentity();
    }

    public List<AudioTrack> getAudioTracks() {
        return Collections.unmodifiableList(new ArrayList<AudioTrack>(source.getAudioTracks()));
    }

    public List<VideoTrack> getVideoTracks() {
        return Collections.unmodifiableList(new ArrayList<VideoTrack>(source.getVideoTracks()));
    }
}
