// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlayer), with the early 2.x API the
// app calls (the served ExoPlayer versions no longer have it). SimpleExoPlayer implements it on
// top of android.media.MediaPlayer. Methods are called, and listeners called, on the thread that
// made the player.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer {

    /** No media prepared, or stopped, or failed. */
    int STATE_IDLE = 1;
    /** Preparing, or waiting for data. */
    int STATE_BUFFERING = 2;
    /** Able to play at once (playing if getPlayWhenReady()). */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest);

        void onLoadingChanged(boolean isLoading);

        /** Called when playWhenReady or the playback state changes. */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity();
    }

    void addListener(EventListener listener);

    void prepare(MediaSource mediaSource);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void stop();

    /** Milliseconds, or -1 while unknown. */
    long getDuration();

    /** Milliseconds. */
    long getCurrentPosition();
}
