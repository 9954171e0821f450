/*
 * Gives an empty body to each ExoPlayer.EventListener callback, so subclasses such as the one in
 * AudioPlayer override only the callbacks they need.
 */
package com.syrorio.behive.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;

public class ExoPlayerListenerAdapter implements ExoPlayer.EventListener {
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) { }

    @Override
    public void onLoadingChanged(boolean isLoading) { }

    @Override
    public void onPositionDiscontinuity() { }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) { }

    @Override
    public void onPlayerError(ExoPlaybackException error) { }
}
