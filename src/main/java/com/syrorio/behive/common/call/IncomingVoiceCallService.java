/*
 * Runs as a started service that takes call intents and routes each one by its action. An incoming
 * invite is rejected if a voice or video screen reports an active call. Otherwise the caller id is
 * normalized and looked up. The service then either opens the incoming-call screen or, while a
 * paging session is active, registers a PendingIntent with PagingManager so that it is restarted
 * with ACTION_PAGING_STATE_CHANGED later. Cancellations and status updates are rebroadcast
 * locally, clear the registered paging receivers and remove the foreground notification.
 */
package com.syrorio.behive.common.call;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.syrorio.behive.R;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.conversation.call.VoiceCallActivity;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

@SuppressWarnings("FieldCanBeLocal")
public class IncomingVoiceCallService extends Service {

    /**
     * Action carried by the PendingIntent from getPagingStateChangeReceiver, so PagingManager can
     * restart this service once paging ends.
     */
    public static final String ACTION_PAGING_STATE_CHANGED = "paging_state_changed";

    public static final String ACTION_HANDLE_CALL_INVITE = "handle_call_invite";

    public static final String ACTION_HANDLE_CALL_CANCELED = "handle_call_canceled";

    public static final String ACTION_HANDLE_UPDATE_CALL_STATUS = "handle_call_state";

    public static final int INCOMING_VOICE_CALL_FOREGTOUND_SERVICE = 9909;

    public static final String EXTRA_CALL_INVITE = "call_invite";

    /**
     * Extra key read by handleCallInvite only when the intent has no EXTRA_CALL_INVITE.
     */
    public static final String CANCELLED_CALL_INVITE = "canceled_call_invite";

    public static final String EXTRA_USER = "user";

    public static final String EXTRA_VOICE_CALL_STATUS_UPDATE = "voice_call_status_update";

    private static final String TAG = "IncomingVoiceCallService";

    @Inject
    CallManager callManager;

    @Inject
    PagingManager pagingManager;

    @Inject
    UserInteractor userInteractor;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must finish before onStartCommand, since every handler reads pagingManager or
        // userInteractor.
        ComponentManager.getInstance()
                .getCommunicationComponent()
                .inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing an empty string gives the channel the description " is calling...".
            startForeground("");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can redeliver a null intent when it restarts the service, so nothing is
        // dispatched then.
        if (intent != null) {
            String action = intent.getAction();

            if (ACTION_PAGING_STATE_CHANGED.equals(action)) {
                handlePagingStateChange(intent);
            } else if (ACTION_HANDLE_CALL_INVITE.equals(action)) {
                handleCallInvite(intent);
            } else if (ACTION_HANDLE_UPDATE_CALL_STATUS.equals(action)) {
                handleCallStatusUpdate(intent);
            } else if (ACTION_HANDLE_CALL_CANCELED.equals(action)) {
                // Cancellation shares the invite handler, which switches to its cancelled branch
                // when the intent carries no EXTRA_CALL_INVITE.
                handleCallInvite(intent);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }


    private void startForeground(String participantNames) {
        // A fixed id means later calls replace the same foreground notification instead of adding
        // another.
        int notificationId = 3;
        String channelId = "com.syrorio.behive.app.incoming.call.notification";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_NAME = getString(R.string.app_name);
            String CHANNEL_DESCRIPTION = participantNames + " is calling...";

            // Low importance posts the notification without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, CHANNEL_NAME, importance);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.call_button_icon)
                        .setContentTitle("Behive voice call...")
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .build();

        startForeground(notificationId, notification);
    }

    private void stopForeground() {
        // Passing true also removes the notification.
        stopForeground(true);
    }

    private void updateNotification() {
        // TODO add implementation
    }

    private void handlePagingStateChange(Intent intent) {
        // Reached through the deferred PendingIntent; if paging is still active, the invite is
        // dropped and the service stops.
        if (pagingManager.hasActiveSession()) {
            stopSelf();
            return;
        }

        // Both extras are put on the intent by getPagingStateChangeReceiver.
        if (intent.hasExtra(EXTRA_CALL_INVITE) && intent.hasExtra(EXTRA_USER)) {
            User user = intent.getParcelableExtra(EXTRA_USER);
            CallInvite callInvite = intent.getParcelableExtra(EXTRA_CALL_INVITE);

            // Another call may have started while paging was pending, so the deferred invite is
            // checked again.
            if (hasActiveCall()) {
                callInvite.reject(this);
                stopSelf();
                return;
            }

            showIncomingCallScreen(callInvite, user);
        }

        stopSelf();
    }

    @SuppressLint("CheckResult")
    private void handleCallInvite(Intent intent) {
        // Null for intents sent with ACTION_HANDLE_CALL_CANCELED, which carry
        // CANCELLED_CALL_INVITE instead.
        CallInvite callInvite = intent.getParcelableExtra(EXTRA_CALL_INVITE);

        if (callInvite != null) {
            if (hasActiveCall()) {
                callInvite.reject(this);
                stopSelf();
                return;
            }

            String from = callInvite.getFrom();
            // Strips the client prefix. For example, "client:ab_12" becomes "ab_12", and the next
            // line turns it into "ab-12" for the id lookup.
            from = from.contains("client:") ? from.substring("client:".length()) : from;

            // The lookup runs on a new thread, and the result is handled on the main thread, where
            // activities are started.
            userInteractor.getUserListByIds(Collections.singletonList(from.replaceAll("_", "-")))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(users -> {

                        // While paging is active, the invite is deferred; the PendingIntent brings
                        // it back to handlePagingStateChange later.
                        if (pagingManager.hasActiveSession()) {
                            pagingManager.registerStateChangeReceiver(getPagingStateChangeReceiver(callInvite, users.get(0)));
                            stopSelf();
                         } else {
                            showIncomingCallScreen(callInvite, users.get(0));
                            // On API 26 and later, the service keeps running in the foreground
                            // after the screen opens, and stopForeground is triggered later by a
                            // cancel or status intent.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                stopSelf();
                            }
                        }
                    }, throwable -> {
                        Log.e(TAG, "Caller lookup failed", throwable);
                        stopSelf();
                    });
        } else {
            CancelledCallInvite cancelledCallInvite = intent.getParcelableExtra(CANCELLED_CALL_INVITE);
            // Clears the deferred paging receivers so a cancelled invite cannot reappear after
            // paging ends.
            notifyCallCanceledEvent(cancelledCallInvite);
            stopSelf();
        }
    }

    private void handleCallStatusUpdate(Intent intent) {
        notifyCallStatusUpdateEvent(intent.getParcelableExtra(EXTRA_VOICE_CALL_STATUS_UPDATE));
    }

    private void showIncomingCallScreen(CallInvite callInvite, User user) {
        Intent activeCallIntent = new Intent(this, VoiceCallActivity.class);
        activeCallIntent.setAction("com.syrorio.behive.intent.action.INCOMING_VOICE_CALL");

        // NEW_TASK is required to start an activity from a service context, and REORDER_TO_FRONT
        // brings an existing instance forward instead of stacking a new one.
        activeCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        activeCallIntent.putExtra("com.syrorio.behive.intent.extra.USER", user);
        activeCallIntent.putExtra("com.syrorio.behive.intent.extra.CALL_INVITE", callInvite);

        startActivity(activeCallIntent);
    }

    private void notifyCallCanceledEvent(CallInvite callInvite) {
        pagingManager.clearStateChangeReceivers();

        Intent intent = new Intent("com.syrorio.behive.intent.action.VOICE_CALL_CANCELED");
        intent.putExtra("com.syrorio.behive.intent.extra.CALL_INVITE", callInvite);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        stopForeground();
    }

    private void notifyCallCanceledEvent(CancelledCallInvite cancelledCallInvite) {
        pagingManager.clearStateChangeReceivers();

        Intent intent = new Intent("com.syrorio.behive.intent.action.VOICE_CALL_CANCELED");
        intent.putExtra("com.syrorio.behive.intent.extra.CALL_CANCELED", cancelledCallInvite);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        stopForeground();
    }

    private void notifyCallStatusUpdateEvent(CallStatusUpdate callStatusUpdate) {
        pagingManager.clearStateChangeReceivers();

        Intent intent = new Intent("com.syrorio.behive.intent.action.CALL_STATUS_UPDATED");
        intent.putExtra("com.syrorio.behive.intent.extra.CALL_STATUS_UPDATE", callStatusUpdate);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // A status of 3 keeps the foreground notification; any other value removes it.
        if (callStatusUpdate.getCallStatus() == 3) {
            updateNotification();
        } else {
            stopForeground();
        }
    }


    private PendingIntent getPagingStateChangeReceiver(CallInvite callInvite, User user) {
        // Using the call SID hash as the request code gives each call its own PendingIntent, while
        // FLAG_UPDATE_CURRENT refreshes the extras when the same call is deferred again.
        int action = callInvite.getCallSid().hashCode();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        Context context = this;

        Intent intent = new Intent(context, IncomingVoiceCallService.class)
                .setAction(ACTION_PAGING_STATE_CHANGED)
                .putExtra(EXTRA_CALL_INVITE, callInvite)
                .putExtra(EXTRA_USER, user);

        return PendingIntent.getService(context, action, intent, flags);
    }

    private boolean hasActiveCall() {

        // LocalBroadcastManager.sendBroadcast returns true when at least one registered receiver
        // matches the action, so a call screen signals activity simply by having its receiver
        // registered.
        boolean voiceCallActive =
                LocalBroadcastManager
                        .getInstance(this)
                        .sendBroadcast(new Intent("com.syrorio.behive.intent.action.VOICE_STATE_CHECK"));

        // The video check is only sent when no voice call answered
        return voiceCallActive ||
                LocalBroadcastManager
                        .getInstance(this)
                        .sendBroadcast(new Intent("com.syrorio.behive.intent.action.VIDEO_STATE_CHECK"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the foreground notification in case no cancel or status intent already removed it.
        stopForeground();
    }
}
