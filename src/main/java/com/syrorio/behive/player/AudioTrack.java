package com.syrorio.behive.player;

/**
 * The audio of one voice message: the message id, the URL the audio streams from and, once
 * known, its length in milliseconds (-1 while unknown). Two tracks are equal when id and URL
 * match, so a track rebuilt for the same message on each bind is recognised by AudioPlayer and
 * AudioMessageView as the one playing.
 */
public class AudioTrack {

    private String trackId;
    private String trackUrl;
    private int duration = -1;

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The duration is left out: it is filled in later and does not change which message this is.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AudioTrack that = (AudioTrack) o;

        if (trackId != null ? !trackId.equals(that.trackId) : that.trackId != null) return false;
        return trackUrl != null ? trackUrl.equals(that.trackUrl) : that.trackUrl == null;
    }

    @Override
    public int hashCode() {
        int result = trackId != null ? trackId.hashCode() : 0;
        result = 31 * result + (trackUrl != null ? trackUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AudioTrack{" +
                "trackId='" + trackId + '\'' +
                ", trackUrl='" + trackUrl + '\'' +
                ", duration=" + duration +
                '}';
    }
}
