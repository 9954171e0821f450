/*
 * Runs as a started service that takes video-call invites from intents carrying EXTRA_CALL_INVITE
 * and, by call status, opens the incoming video screen or sends a local broadcast that the call
 * was canceled or answered. When a voice or video screen answers a state-check broadcast, the
 * invite is refused: the service reports the call as ended through CallRepo and opens no screen.
 * It enters the foreground in onCreate on every Android version and calls stopSelf after every
 * invite it handles.
 */
package com.syrorio.behive.common.call;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.syrorio.behive.R;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.conversation.call.VideoCallActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class IncomingVideoCallService extends Service {

    /**
     * Intents are handled only when they carry an extra under this key, whatever their action.
     */
    public static final String EXTRA_CALL_INVITE = "call_invite";

    /**
     * Package-private so that the injector in this package can assign it.
     */
    @Inject
    CallRepo callRepo;

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
        // Runs on every version; the helper creates the notification channel only on O and later,
        // where channels exist.
        startForeground("");
    }

    private void startForeground(String callerName) {
        int notificationId = 4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = callerName + " is calling...";
            int importance = NotificationManager.IMPORTANCE_LOW;
            // This channel id must match the builder's id below.
            NotificationChannel channel = new NotificationChannel("com.syrorio.behive.app.incoming.videocall.notification", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        startForeground(notificationId, new NotificationCompat.Builder(this, "com.syrorio.behive.app.incoming.videocall.notification")
                .setSmallIcon(R.drawable.call_button_icon)
                .setContentTitle("Behive video call...")
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check covers a restarted service that is given no intent.
        if (intent != null && intent.hasExtra(EXTRA_CALL_INVITE)) handleCallInvite(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("CheckResult")
    private void handleCallInvite(Intent intent) {
        // The extra must be a VideoCallInvite, because its status is read without a null check.
        VideoCallInvite videoCallInvite = intent.getParcelableExtra(EXTRA_CALL_INVITE);
        if (videoCallInvite.getCallStatus() == 1) {
            showIncomingCallScreen(videoCallInvite);
        } else if (videoCallInvite.getCallStatus() == 2) {
            notifyCallCanceledEvent(videoCallInvite);
            stopForeground(true);
        } else if (videoCallInvite.getCallStatus() == 3) {
            notifyCallAnsweredEvent(videoCallInvite);
        }

        // Every invite ends the service here, whichever branch ran, including after the incoming
        // screen is launched.
        stopSelf();
    }

    private void showIncomingCallScreen(VideoCallInvite videoCallInvite) {
        // A call already shown on a voice or video screen wins, so the new invite is reported as
        // ended rather than shown.
        if (hasActiveCall()) {
            notifyCallEnded(videoCallInvite);
            stopSelf();
            return;
        }

        Intent intent = new Intent(this, VideoCallActivity.class);
        intent.setAction("com.syrorio.behive.intent.action.VIDEO_INCOMING_CALL");
        // NEW_TASK is required when a Service starts an activity; REORDER_TO_FRONT reuses an
        // existing VideoCallActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.syrorio.behive.intent.extra.CALL_INVITE", videoCallInvite);
        startActivity(intent);
    }

    private void notifyCallCanceledEvent(VideoCallInvite videoCallInvite) {
        Intent intent = new Intent("com.syrorio.behive.intent.action.VIDEO_CALL_CANCELED");
        intent.putExtra("com.syrorio.behive.intent.extra.CALL_INVITE", videoCallInvite);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        stopForeground(true);
    }

    private void notifyCallAnsweredEvent(VideoCallInvite videoCallInvite) {
        Intent intent = new Intent("com.syrorio.behive.intent.action.CALL_STATUS_UPDATE");
        intent.putExtra("com.syrorio.behive.intent.extra.CALL_INVITE", videoCallInvite);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @SuppressLint("CheckResult")
    private void notifyCallEnded(VideoCallInvite videoCallInvite) {
        // Post call ended status
        if (videoCallInvite != null) {
            // The request runs on a new thread and its result is ignored, with errors only
            // printed. The returned subscription is not kept, so nothing cancels the request when
            // the service stops.
            callRepo.notifyVideoCallEnded(videoCallInvite.getChatId(), videoCallInvite.getUuId(), videoCallInvite.getCallerId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> { }, Throwable::printStackTrace);
        }
        // Runs even for a null invite, so the foreground notification is always removed on this
        // path.
        stopForeground(true);
    }

    private boolean hasActiveCall() {
        // Checks video screens first; the voice broadcast is sent only if no video receiver is
        // registered.
        return LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.syrorio.behive.intent.action.VIDEO_STATE_CHECK"))
                || LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.syrorio.behive.intent.action.VOICE_STATE_CHECK"));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground notification when the service ends.
        stopForeground(true);
    }
}
