/*
 * Runs as a started service that takes group-call invites from intents with
 * ACTION_HANDLE_GROUP_CALL and routes each one by its call status: it shows the incoming call
 * screen or sends a local broadcast that the call was canceled or answered. Before showing a
 * screen it drops the invite when a paging session is active or when a voice or video screen
 * answers a state-check broadcast. The one exception is an invite whose uuId equals the active
 * call's id, which only passes its conference sid to CallManager. On Android O and later the
 * service enters the foreground in onCreate; before O it stops itself after each invite.
 */
package com.syrorio.behive.common.call;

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
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.conversation.call.VoiceCallActivity;

import javax.inject.Inject;

public class IncomingGroupCallService extends Service {

    private static final String TAG = "IncomingGroupCallService";
    /**
     * Intents are handled only when their action equals this value.
     */
    public static final String ACTION_HANDLE_GROUP_CALL = "handle_group_call";
    /**
     * Senders must put the invite under this key; the string value differs from the constant's
     * name, so use the constant.
     */
    public static final String EXTRA_GROUP_CALL_INVITE = "workspace";

    /**
     * Both injected fields are package-private so that the injector class in this package can
     * assign them.
     */
    @Inject
    PagingManager pagingManager;

    @Inject
    CallManager callManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, since handleWorkspace reads pagingManager and callManager.
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The empty name only feeds the notification channel's description text.
            startForeground("");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent, and other actions are ignored.
        if (intent != null && ACTION_HANDLE_GROUP_CALL.equals(intent.getAction())) {
            handleWorkspace(intent);
        }
        // Service's default return value asks the system to restart the service if it is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    private void startForeground(String workspaceName) {
        int notificationId = 3;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = workspaceName + " is calling...";
            int importance = NotificationManager.IMPORTANCE_LOW;
            // This channel id must match the one passed to the builder below, or the notification
            // is posted to a channel that does not exist.
            NotificationChannel channel = new NotificationChannel("com.syrorio.behive.app.incoming.groupcall.notification", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        startForeground(notificationId, new NotificationCompat.Builder(this, "com.syrorio.behive.app.incoming.groupcall.notification")
                .setSmallIcon(R.drawable.call_button_icon)
                .setContentTitle("Behive workspace call...")
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build());
    }

    private void stopForeground() {
        stopForeground(true);
    }

    private void handleWorkspace(Intent intent) {
        // The intent must carry a GroupCallInvite under EXTRA_GROUP_CALL_INVITE, because its
        // status is read straight away.
        GroupCallInvite groupCallInvite = intent.getParcelableExtra(EXTRA_GROUP_CALL_INVITE);
        int callStatus = groupCallInvite.getCallStatus();

        if (callStatus == 1) {
            // An active paging session takes priority: the invite is dropped and the service
            // stops.
            if (pagingManager.hasActiveSession()) {
                stopForeground();
                stopSelf();
                return;
            }

            if (hasActiveCall()) {
                String callId = callManager.getActiveCallId();
                // The invite's uuId must be non-null here; a null active call id simply fails the
                // match.
                if (groupCallInvite.getUuId().equals(callId)) {
                    callManager.setOutgoingConferenceSid(groupCallInvite.getConferenceSid());
                    // Returns without stopping, so the service and its foreground notification
                    // stay up for the matching call.
                    return;
                }

                stopForeground();
                stopSelf();
                return;
            }

            showIncomingCallScreen(groupCallInvite);
        } else if (callStatus == 2) {
            // The service leaves the foreground but is not stopped here; on O and later it keeps
            // running after a cancel.
            notifyGroupCallCanceledEvent(groupCallInvite);
            stopForeground();
        } else if (callStatus == 3) {
            notifyGroupCallAnswered(groupCallInvite);
        }

        // Before O the service never entered the foreground, so each handled invite ends the
        // service here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            stopForeground();
            stopSelf();
        }
    }

    private void showIncomingCallScreen(GroupCallInvite groupCallInvite) {
        Intent intent = new Intent(this, VoiceCallActivity.class);
        intent.setAction("com.syrorio.behive.intent.action.INCOMING_GROUP_CALL");
        // NEW_TASK is required when a Service starts an activity; REORDER_TO_FRONT brings an
        // existing VoiceCallActivity forward instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.syrorio.behive.intent.extra.GROUP_CALL_INVITE", groupCallInvite);
        startActivity(intent);
    }

    private void notifyGroupCallCanceledEvent(GroupCallInvite groupCallInvite) {
        // The paging receivers are cleared before the broadcast goes out; the answered path below
        // does the same.
        pagingManager.clearStateChangeReceivers();
        Intent intent = new Intent("com.syrorio.behive.intent.action.GROUP_CALL_CANCELED");
        intent.putExtra("com.syrorio.behive.intent.extra.GROUP_CALL_INVITE", groupCallInvite);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void notifyGroupCallAnswered(GroupCallInvite groupCallInvite) {
        pagingManager.clearStateChangeReceivers();
        Intent intent = new Intent("com.syrorio.behive.intent.action.CALL_STATUS_UPDATED");
        intent.putExtra("com.syrorio.behive.intent.extra.GROUP_CALL_INVITE", groupCallInvite);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private boolean hasActiveCall() {
        // sendBroadcast returns true only when some receiver is registered for the action, so a
        // registered voice or video screen counts as an active call. The video check runs only if
        // the voice check found no receiver.
        return LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.syrorio.behive.intent.action.VOICE_STATE_CHECK"))
                || LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.syrorio.behive.intent.action.VIDEO_STATE_CHECK"));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground notification when the service ends.
        stopForeground();
    }
}
