/*
 * Loads both tones into a two-stream pool and keeps, under the instance lock, a loaded flag and a
 * pending flag for each. A play call starts its tone at once or sets the tone's pending flag,
 * which the load listener later consumes; stopRinging clears the ring's flag so that a late load
 * starts nothing.
 */
package com.syrorio.behive.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.syrorio.behive.R;

/**
 * Plays the call tones: the looping ring of an incoming call and the short tone at the end of a
 * call. One instance is shared until release; getInstance after release builds a new one.
 * A tone asked for before its sound has loaded starts as soon as it is loaded.
 */
public class SoundPoolManager {

    private static SoundPoolManager instance;

    private final SoundPool soundPool;
    private final int ringingSoundId;
    private final int disconnectSoundId;

    private boolean ringingLoaded;
    private boolean disconnectLoaded;
    private boolean ringingRequested;
    private boolean disconnectRequested;
    /**
     * Stream id that play returned for the loop; stop needs this id, not the sample id.
     */
    private int ringingStreamId;
    /**
     * Set while the loop runs, so a second playRinging does not start a second stream.
     */
    private boolean playing;

    private SoundPoolManager(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(attributes)
                .build();
        soundPool.setOnLoadCompleteListener(this::onLoadComplete);
        ringingSoundId = soundPool.load(context, R.raw.incoming, 1);
        // Each load returns a sample id at once; loading finishes later and is reported through
        // onLoadComplete.
        disconnectSoundId = soundPool.load(context, R.raw.disconnect, 1);
    }

    public static synchronized SoundPoolManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPoolManager(context.getApplicationContext());
        }
        return instance;
    }

    private synchronized void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // A nonzero status means the sample failed to load; its loaded flag stays false, so
        // requests for it stay pending.
        if (status != 0) {
            return;
        }
        if (sampleId == ringingSoundId) {
            ringingLoaded = true;
            if (ringingRequested) {
                ringingRequested = false;
                startRinging();
            }
        } else if (sampleId == disconnectSoundId) {
            disconnectLoaded = true;
            if (disconnectRequested) {
                disconnectRequested = false;
                soundPool.play(disconnectSoundId, 1f, 1f, 1, 0, 1f);
            }
        }
    }

    public synchronized void playRinging() {
        if (playing) {
            return;
        }
        if (ringingLoaded) {
            startRinging();
        } else {
            ringingRequested = true;
        }
    }

    private void startRinging() {
        // A loop count of -1 repeats the ring until it is stopped.
        ringingStreamId = soundPool.play(ringingSoundId, 1f, 1f, 1, -1, 1f);
        playing = true;
    }

    public synchronized void stopRinging() {
        // Clears a pending request, so a ring that is still loading will not start once it loads.
        ringingRequested = false;
        if (playing) {
            soundPool.stop(ringingStreamId);
            playing = false;
        }
    }

    /**
     * Stops any ringing first.
     */
    public synchronized void playDisconnect() {
        stopRinging();
        if (disconnectLoaded) {
            soundPool.play(disconnectSoundId, 1f, 1f, 1, 0, 1f);
        } else {
            disconnectRequested = true;
        }
    }

    public void release() {
        // Cleared under the class lock that getInstance holds, so later callers get a fresh
        // instance rather than this released one.
        synchronized (SoundPoolManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
        synchronized (this) {
            stopRinging();
            soundPool.unload(ringingSoundId);
            soundPool.unload(disconnectSoundId);
            soundPool.release();
        }
    }
}
