/*
 * Plays audio tracks from URLs through one shared ExoPlayer instance, keeps a
 * STOPPED/PLAYING/PAUSED state, and passes every event on to registered listeners. getInstance
 * builds the player once, via the private constructor and createExoPlayer. play prepares a media
 * source and starts playback. ExoPlayer state callbacks then start or stop a handler loop that
 * reports position every 100 ms while the player is ready and playing. pause, resume and stop
 * change the state and notify listeners; a natural track end or a playback error moves the player
 * back to STOPPED.
 */
package com.syrorio.behive.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.syrorio.behive.R;
import com.syrorio.behive.util.CollectionUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayer {

    private static final String TAG = "AudioPlayer";
    private static final String USER_AGENT = "Surro";

    /**
     * Created on the first getInstance call and reused after that; the context passed on later
     * calls is ignored.
     */
    private static AudioPlayer audioPlayer;
    /**
     * Set by playTrack and cleared by stop; a natural track end leaves it in place, so listeners
     * still receive it in onTrackEnded.
     */
    private AudioTrack currentTrack;

    private SimpleExoPlayer exoPlayer;
    private Context context;
    private List<AudioPlayerListener> listeners;

    /**
     * Reset to zero each time playTrack starts a track.
     */
    private int currentSongListenTime;

    private static final int MSG_PROGRESS = 1;
    /**
     * Delay in milliseconds between progress polls, so listeners get about ten onProgress calls a
     * second while playing.
     */
    private final int PROGRESS_INTERVAL = 100;

    /**
     * Bound to the looper of the thread that creates the player. A MSG_PROGRESS message runs
     * updateProgress, which reposts itself, and this forms the polling loop. Any other message
     * code returns false as unhandled. The same handler is also given to the track selector as its
     * event handler.
     */
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case MSG_PROGRESS: {
                updateProgress();
                return true;
            }
        }
        return false;
    });

    /**
     * isPlaying reads ExoPlayer's playWhenReady instead of this field, so the two can differ, for
     * example while the player is buffering.
     */
    private State mState = State.STOPPED;

    public enum State {
        STOPPED,
        PLAYING,
        PAUSED
    }

    /**
     * Builds an instance with no context and no ExoPlayer; getInstance uses the private
     * constructor, which creates the player.
     */
    public AudioPlayer() {
    }

    public AudioTrack getCurrentTrack() {
        return currentTrack;
    }

    private AudioPlayer(Context context) {
        this.context = context;
        createExoPlayer();
    }

    public static AudioPlayer getInstance(Context context) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(context);
        }
        return audioPlayer;
    }

    /**
     * Delegates to playTrack, which stops any track that is currently playing before it loads the
     * new one.
     */
    public void play(AudioTrack audioTrack) {
        playTrack(audioTrack);
    }

    /**
     * The guard makes repeated pauses fire only one onTrackPaused. Clearing playWhenReady makes
     * ExoPlayer report READY with playWhenReady false, and that branch stops the progress loop.
     */
    public void pause() {
        if (mState != State.PAUSED) {
            mState = State.PAUSED;
            exoPlayer.setPlayWhenReady(false);
            notifyPlayerPaused();
        }
    }

    /**
     * There is no state guard, so calling this while already playing notifies listeners again.
     * Setting playWhenReady back to true raises a READY callback that restarts polling.
     */
    public void resume() {
        exoPlayer.setPlayWhenReady(true);
        mState = State.PLAYING;
        notifyPlayerResumed();
    }

    /**
     * The state is set first, so a second call (for example from onPlayerError) does nothing.
     * Listeners get onTrackEnded before currentTrack is nulled. exoPlayer.stop moves the player to
     * idle, and the listener's default branch then stops polling.
     */
    public void stop() {
        if (mState != State.STOPPED) {
            mState = State.STOPPED;
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.stop();
            notifyTrackEnded();
            currentTrack = null;
        }
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public boolean isPaused() {
        return mState == State.PAUSED;
    }

    public State getState() {
        return mState;
    }

    /**
     * The list is created on first use. Duplicates are kept, so a listener added twice receives
     * every event twice.
     */
    public void addPlayerListener(AudioPlayerListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Returns false when no listeners are registered or the listener is absent; it removes only
     * one occurrence.
     */
    public boolean removePlayerListener(AudioPlayerListener listener) {
        return CollectionUtils.isNotEmpty(listeners) && listeners.remove(listener);
    }

    private void createExoPlayer() {
        Log.d(TAG, "createExoPlayer: Setting up EXOPlayer");

        TrackSelection.Factory videoTrackSelectionFactory = new FixedTrackSelection.Factory();
        TrackSelector trackSelector = new DefaultTrackSelector(handler, videoTrackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl);
        exoPlayer.addListener(new ExoPlayerListenerAdapter() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, final int playbackState) {
                // READY with playWhenReady starts polling, and READY while paused stops it.
                // BUFFERING only notifies, and onProgress skips non-READY states meanwhile. ENDED
                // finishes the track. Any other state, such as idle, stops polling.
                switch (playbackState) {
                    case ExoPlayer.STATE_READY:
                        if (playWhenReady) {
                            startProgress();
                        } else {
                            stopProgress();
                        }
                        break;
                    case ExoPlayer.STATE_BUFFERING:
                        onCurrentTrackBuffering();
                        break;
                    case ExoPlayer.STATE_ENDED:
                        onCurrentTrackEnded();
                        break;
                    default:
                        stopProgress();
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Any playback error goes through stop(), so listeners see onTrackEnded and the
                // state becomes STOPPED; if the player is already STOPPED, nothing is notified.
                stop();
            }
        });
    }

    private void playTrack(AudioTrack track) {
        // Only a track with playWhenReady set is stopped first; a paused track is replaced by
        // prepare without an onTrackEnded event.
        if (isPlaying()) {
            stop();
        }
        currentTrack = track;
        currentSongListenTime = 0;
        Log.d(TAG, "playTrack: Playing song" + track);
        // An exception while building or preparing the source is caught and shown as a short
        // toast. By then currentTrack has already been replaced and mState is left unchanged.
        try {
            Uri trackUri = Uri.parse(track.getTrackUrl());

            // The user agent is built from USER_AGENT plus the app version and platform details.
            DataSource.Factory dataSourceFactory =
                    new DefaultDataSourceFactory(context,
                            Util.getUserAgent(context, USER_AGENT));

            ExtractorsFactory extractorsFactory =
                    new DefaultExtractorsFactory();

            // The two nulls are the event handler and the listener, so load errors arrive only
            // through onPlayerError.
            MediaSource audioSource = new ExtractorMediaSource(trackUri,
                    dataSourceFactory, extractorsFactory, null, null);

            exoPlayer.prepare(audioSource);
            // The state and onTrackStarted are set right away, before any buffering, so listeners
            // can see onTrackStarted before onTrackLoading.
            exoPlayer.setPlayWhenReady(true);
            mState = State.PLAYING;
            notifyTrackStarted();
        } catch (Exception e) {
            Toast.makeText(context, context.getResources().getString(R.string.can_not_play), Toast.LENGTH_SHORT).show();
        }
    }

    private void startProgress() {
        // Removing before sending keeps exactly one polling chain; without it, each READY callback
        // would add another chain and multiply the update rate.
        handler.removeMessages(MSG_PROGRESS);
        handler.sendEmptyMessage(MSG_PROGRESS);
    }

    private void stopProgress() {
        handler.removeMessages(MSG_PROGRESS);
    }

    private void updateProgress() {
        long duration = exoPlayer.getDuration();
        long position = exoPlayer.getCurrentPosition();
        onProgress(duration, position);
        // This reposts on every run; only stopProgress breaks the chain.
        handler.sendEmptyMessageDelayed(MSG_PROGRESS, PROGRESS_INTERVAL);
    }

    private void onProgress(long duration, long position) {
        // Polls that happen while buffering or idle are dropped, so listeners only see positions
        // from a READY player.
        if (exoPlayer.getPlaybackState() == ExoPlayer.STATE_READY && CollectionUtils.isNotEmpty(listeners)) {
            for (AudioPlayerListener listener : listeners) {
                listener.onProgress(currentTrack, duration, position);
            }
        }
    }

    private void notifyTrackStarted() {
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioPlayerListener listener : listeners) {
                listener.onTrackStarted(currentTrack);
            }
        }
    }

    private void notifyPlayerPaused() {
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioPlayerListener listener : listeners) {
                listener.onTrackPaused(currentTrack);
            }
        }
    }

    private void notifyPlayerResumed() {
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioPlayerListener listener : listeners) {
                listener.onTrackResumed(currentTrack);
            }
        }
    }

    private void notifyTrackEnded() {
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioPlayerListener listener : listeners) {
                listener.onTrackEnded(currentTrack);
            }
        }
    }

    private void notifyTrackBuffering() {
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioPlayerListener listener : listeners) {
                listener.onTrackLoading(currentTrack);
            }
        }
    }

    /**
     * Stops polling, marks the player STOPPED and notifies listeners, while keeping currentTrack
     * set.
     */
    private void onCurrentTrackEnded() {
        stopProgress();
        mState = State.STOPPED;
        notifyTrackEnded();
    }

    private void onCurrentTrackBuffering() {
        notifyTrackBuffering();
    }

    /**
     * Every callback receives currentTrack as it stood when the event fired.
     */
    public interface AudioPlayerListener {

        void onTrackStarted(AudioTrack track);

        void onTrackEnded(AudioTrack track);

        void onTrackLoading(AudioTrack track);

        /**
         * Duration and position come from ExoPlayer in milliseconds and arrive every 100 ms while
         * the player is READY.
         */
        void onProgress(AudioTrack track, long duration, long position);

        void onTrackPaused(AudioTrack track);

        void onTrackResumed(AudioTrack track);
    }
}
