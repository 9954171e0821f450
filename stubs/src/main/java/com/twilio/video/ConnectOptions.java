// Stand-in for the Twilio Video SDK (com.twilio.video.ConnectOptions): the access token, room
// name and local tracks for Video.connect.
package com.twilio.video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only an access token, a room name and the two track lists for Video.connect; a null list
 * passed to the builder becomes empty, and build() copies each list into an unmodifiable one, so
 * later changes to the caller's lists don't reach the options.
 */
public class ConnectOptions {

    private final String accessToken;
    private final String roomName;
    private final List<LocalAudioTrack> audioTracks;
    private final List<LocalVideoTrack> videoTracks;

    private ConnectOptions(Builder builder) {
        accessToken = builder.accessToken;
        roomName = builder.roomName;
        audioTracks = Collections.unmodifiableList(new ArrayList<>(builder.audioTracks));
        videoTracks = Collections.unmodifiableList(new ArrayList<>(builder.videoTracks));
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<LocalAudioTrack> getAudioTracks() {
        return audioTracks;
    }

    public List<LocalVideoTrack> getVideoTracks() {
        return videoTracks;
    }

    public static class Builder {
        private final String accessToken;
        private String roomName;
        private List<LocalAudioTrack> audioTracks = Collections.emptyList();
        private List<LocalVideoTrack> videoTracks = Collections.emptyList();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
            this.audioTracks = audioTracks == null ? Collections.<LocalAudioTrack>emptyList() : audioTracks;
            return this;
        }

        public Builder videoTracks(List<LocalVideoTrack> videoTracks) {
            this.videoTracks = videoTracks == null ? Collections.<LocalVideoTrack>emptyList() : videoTracks;
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
