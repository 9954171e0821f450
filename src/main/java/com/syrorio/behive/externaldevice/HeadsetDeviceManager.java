/*
 * Watches headset plug broadcasts and, while a headset is plugged in, takes media button events
 * from MediaSessionManager with the speakerphone off. Releases of the hook key are counted within
 * a 500 ms window opened by the first click. One click alternates START_PAGING and END_PAGING, but
 * only when microphone permission is granted. Three clicks send SEND_PANIC, and each action is
 * reported through reportExternalDeviceAction. initManager registers the plug receiver and stop
 * unregisters it, so the two must be paired.
 */
package com.syrorio.behive.externaldevice;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.syrorio.behive.data.permission.PermissionsDispatcher;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns wired headset media button clicks into paging and panic actions.
 */

@Singleton
class HeadsetDeviceManager extends DeviceManager implements MediaButtonEventReceiver{

    private static final String TAG = "HeadsetDeviceManager";

    // values of the "state" extra of the headset plug broadcast
    private static final int HEADSET_UNPLUGGED = 0;
    private static final int HEADSET_PLUGGED = 1;

    private Context context;
    private MediaSessionManager mediaSessionManager;
    private AudioManager audioManager;
    /**
     * The last paging action reported by a single click; it is reset to null on every plug or
     * unplug, so the first click after either one starts paging.
     */
    private ExternalDeviceAction lastAction;
    /**
     * The number of hook releases in the current window; the delayed check reads it and resets it
     * to 0.
     */
    private int mediaButtonClickCount = 0;
    private PermissionsDispatcher permissionsDispatcher;

    /**
     * Broadcasts without extras are ignored, a missing state counts as unplugged, and any other
     * state value changes nothing. Plugging routes media buttons here and turns the speakerphone
     * off; unplugging reverses both.
     */
    private final BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getExtras() == null)return;

            int state = intent.getExtras().getInt("state", HEADSET_UNPLUGGED);

            switch(state){
                case HEADSET_UNPLUGGED:
                    mediaSessionManager.unregisterMediaButtonEventReceiver(HeadsetDeviceManager.this);
                    audioManager.setSpeakerphoneOn(true);
                    lastAction = null;
                    break;
                case HEADSET_PLUGGED:
                    mediaSessionManager.registerMediaButtonEventReceiver(HeadsetDeviceManager.this);
                    audioManager.setSpeakerphoneOn(false);
                    lastAction = null;
                    break;
            }
        }
    };

    @Inject
    HeadsetDeviceManager(Context context,
                         MediaSessionManager mediaSessionManager,
                         PermissionsDispatcher permissionsDispatcher) {
        this.context = context;
        this.mediaSessionManager = mediaSessionManager;
        // The AudioManager is fetched once here and reused by the plug receiver.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.permissionsDispatcher = permissionsDispatcher;
    }

    /**
     * Registers the plug receiver only when enabled; stop() must then be paired with that
     * registration.
     */
    @Override
    void initManager() {
        if (isEnabled()) {
            start();
        }
    }

    void enable() {
        Log.i(TAG, "enable: Not implemented yet. Headset Devices are always enabled");
    }

    void disable() {
        Log.i(TAG, "disable: Not implemented yet. Headset Devices are always enabled");
    }

    boolean isEnabled() {
        Log.i(TAG, "isEnabled: Not implemented yet. Headset Devices are always enabled");
        return true;
    }

    void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.registerReceiver(headsetPlugReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        } else {
            context.registerReceiver(headsetPlugReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        }

    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, so call
     * this only after start().
     */
    void stop() {
        context.unregisterReceiver(headsetPlugReceiver);
    }

    @Override
    public void onKeyEvent(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        int keyCode = keyEvent.getKeyCode();

        // Only the release of the hook key counts, so each press and release is one click.
        if(action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_HEADSETHOOK){
            mediaButtonClickCount += 1;
            // Created on the thread that delivers the key event, so the check runs on that
            // thread's Looper.
            Handler handler = new Handler();
            Runnable clickCountCheck = new Runnable() {
                @Override
                public void run() {
                    // Example: one click within 500 ms gives a count of 1 and a paging action, and
                    // three clicks give a count of 3 and SEND_PANIC. Two or four clicks match
                    // neither branch and are dropped.
                    if (mediaButtonClickCount == 1) {
                        if (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            // Without microphone permission the click does not page: a toast
                            // explains, and the app settings screen opens 3.5 s later.
                            Toast.makeText(context,
                                    "Behive does not have access to your microphone." +
                                            "To enable access,turn on Microphone from settings" , Toast.LENGTH_LONG).show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    permissionsDispatcher.openApplicationSettings();
                                }
                            }, 3500);
                        } else {
                            handlePagingEvent();
                        }
                    }
                    if (mediaButtonClickCount == 3) {
                        sendPanic();
                    }
                    // The reset closes the window, so the next click posts a new check.
                    mediaButtonClickCount = 0;
                }
            };
            // Only the first click of a window schedules the check; later clicks just raise the
            // count that the check will read.
            if (mediaButtonClickCount == 1) {
                handler.postDelayed(clickCountCheck, 500);
            }
        }
    }

    private void sendPanic() {
        reportExternalDeviceAction(ExternalDeviceAction.SEND_PANIC);
    }

    /**
     * Null or END_PAGING leads to START_PAGING, and START_PAGING leads to END_PAGING, so
     * successive single clicks alternate.
     */
    private void handlePagingEvent() {
        if(lastAction != null && lastAction != ExternalDeviceAction.END_PAGING){
            reportExternalDeviceAction(ExternalDeviceAction.END_PAGING);
            lastAction = ExternalDeviceAction.END_PAGING;
        }else{
            reportExternalDeviceAction(ExternalDeviceAction.START_PAGING);
            lastAction = ExternalDeviceAction.START_PAGING;
        }
    }
}
