/*
 * Keeps a media session active while at least one listener is registered, and forwards the
 * session's media-button key events to every listener. Each register or unregister call re-checks
 * the list, starting a new session when the list is non-empty and stopping the session when it is
 * empty. Callers can also switch Bluetooth SCO audio on or off through this class.
 */
package com.syrorio.behive.externaldevice;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.syrorio.behive.util.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class MediaSessionManager {

    private static final String TAG = "MediaSessionManager";

    private Context context;

    /**
     * Created lazily on the first registration; as a LinkedList it accepts the same receiver
     * twice, and each remove call takes out only one entry.
     */
    private List<MediaButtonEventReceiver> mediaButtonEventReceivers;

    private MediaSessionCompat mediaSession;

    @Inject
    MediaSessionManager(Context context) {
        this.context = context;
    }

    void registerMediaButtonEventReceiver(MediaButtonEventReceiver eventReceiver) {
        if (mediaButtonEventReceivers == null) {
            mediaButtonEventReceivers = new LinkedList<>();
        }

        mediaButtonEventReceivers.add(eventReceiver);
        // A session is restarted on every registration, so even when one is already active a new
        // one replaces it.
        checkSessionState();
    }

    void unregisterMediaButtonEventReceiver(MediaButtonEventReceiver eventReceiver) {
        if (mediaButtonEventReceivers != null) {
            mediaButtonEventReceivers.remove(eventReceiver);
        }

        checkSessionState();
    }

    /**
     * Sets the SCO flag and then starts or stops the SCO link to match; nothing happens if the
     * audio service is unavailable.
     */
    void setBluetoothSCOEnabled(boolean isEnabled) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setBluetoothScoOn(isEnabled);
            if (isEnabled) {
                audioManager.startBluetoothSco();
            } else {
                audioManager.stopBluetoothSco();
            }
        }
    }

    private void checkSessionState() {
        if (CollectionUtils.isEmpty(mediaButtonEventReceivers)) {
            stopMediaSession();
        } else {
            startMediaSession();
        }
    }

    private void notifyMediaButtonEvent(KeyEvent keyEvent) {
        if (CollectionUtils.isNotEmpty(mediaButtonEventReceivers)) {
            for (MediaButtonEventReceiver eventReceiver : mediaButtonEventReceivers) {
                eventReceiver.onKeyEvent(keyEvent);
            }
        }
    }

    private void startMediaSession() {
        // Any previous session is released first, so at most one session from this manager holds
        // the media-button flag at a time.
        stopMediaSession();
        PlaybackStateCompat playbackstate = new PlaybackStateCompat.Builder()
            .setActions(PlaybackStateCompat.ACTION_PLAY).build();

        mediaSession = new MediaSessionCompat(context, TAG);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
        mediaSession.setPlaybackState(playbackstate);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                KeyEvent keyEvent =
                    mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                notifyMediaButtonEvent(keyEvent);
                // Returning true marks every button event as handled once all receivers have seen
                // it, so default handling does not run.
                return true;
            }
        });
        mediaSession.setActive(true);
    }

    private void stopMediaSession() {
        if (mediaSession != null) {
            // The callback is detached before the session is deactivated, so no further button
            // events reach the receivers.
            mediaSession.setCallback(null);
            mediaSession.setActive(false);
            mediaSession.release();
        }
    }
}
