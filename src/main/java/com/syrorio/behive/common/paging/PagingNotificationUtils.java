/*
 * Shows, hides and sounds the alerts for an incoming page. showStartPagingNotification makes sure
 * the paging channel exists on Android O and later. It then packs the branch and chat into a JSON
 * string for RedirectService and posts one heads-up notification under a fixed id, which
 * hidePagingNotification later cancels. playPagingAlert reads the beep volume from the default
 * shared preferences and plays a short sound on its own thread.
 */
package com.syrorio.behive.common.paging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.syrorio.behive.R;
import com.syrorio.behive.data.notification.MessageType;
import com.syrorio.behive.data.services.RedirectService;
import com.syrorio.behive.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import tech.gusavila92.apache.http.util.TextUtils;

class PagingNotificationUtils {

    /**
     * Fixed id shared by show and hide, so a new page overwrites the previous notification instead
     * of stacking beside it.
     */
    private static final int PAGING_NOTIFICATION_ID = 12345;

    static void showStartPagingNotification(Context appContext, int branchId, String branchName, int chatId, String senderName, @Nullable String workspaceName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = appContext.getString(R.string.notification_channel_paging);
            // PagingService creates a channel with this same id at default importance; calling
            // createNotificationChannel again for an existing id does not raise its importance.
            NotificationChannel notificationChannel = new NotificationChannel("com.syrorio.behive.notification.paging", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setVibrationPattern(new long[]{0, 500});
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setDescription("BeHive Paging Notifications");
            // Silent on both the channel and the builder, so only the vibration pattern alerts: a
            // 0 ms delay, then 500 ms on.
            notificationChannel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        String notificationValues = getNotificationValues(branchId, branchName, chatId, senderName, workspaceName);
        Intent redirectIntent = new Intent(appContext, RedirectService.class);
        // The JSON payload rides in the extra named "valuees"; whatever reads it must use that
        // exact key.
        redirectIntent.putExtra("valuees", notificationValues);
        // The request code is the sender name's hash. With FLAG_UPDATE_CURRENT, a later page from
        // the same sender reuses that PendingIntent and replaces its extras, while other senders
        // get their own.
        PendingIntent pendingIntent = PendingIntent
                .getService(appContext, senderName.hashCode(), redirectIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "com.syrorio.behive.notification.paging")
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(branchName)
                .setContentText(TextUtils.isBlank(workspaceName) ?
                        appContext.getString(R.string.start_paging_notification_content, senderName) :
                        appContext.getString(R.string.start_workspace_paging_notification_content, senderName, workspaceName))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(appContext, R.color.colorAccent))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(TextUtils.isBlank(workspaceName) ?
                        appContext.getString(R.string.start_paging_notification_content, senderName) :
                        appContext.getString(R.string.start_workspace_paging_notification_content, senderName, workspaceName)))
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{0, 500})
                .setSound(null)
                .setPriority(Notification.PRIORITY_MAX);
        NotificationManagerCompat.from(appContext).notify(PAGING_NOTIFICATION_ID, builder.build());
    }

    static void hidePagingNotification(Context appContext) {
        NotificationManagerCompat.from(appContext).cancel(PAGING_NOTIFICATION_ID);
    }

    static void playPagingAlert(Context context) {
        new Thread(() -> {
            int volume = getBeepVolume(context);
            // Zero means muted: no player is created and nothing plays.
            if (volume == 0) {
                return;
            }
            // Maps the 0–100 preference onto a logarithmic gain, level = 1 - log(100 - v) /
            // log(100). For v = 90 the ratio is log 10 / log 100 = 0.5, giving gain 0.5. For v =
            // 50 it is about 0.85, giving about 0.15, and for v = 99 it is 0, giving full gain
            // 1.0.
            float log1 = (float) (Math.log(100 - volume) / Math.log(100));
            final MediaPlayer onRequestBeep = MediaPlayer.create(context, R.raw.paging_alert);
            float volumeLevel = 1f - log1;
            onRequestBeep.setVolume(volumeLevel, volumeLevel);
            // The player stops and releases itself when playback ends, since nothing else keeps a
            // reference to it.
            onRequestBeep.setOnCompletionListener(mediaPlayer -> {
                onRequestBeep.stop();
                onRequestBeep.release();
            });
            onRequestBeep.start();
        }).start();
    }

    private static int getBeepVolume(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 100 when no value has been stored.
        return sp.getInt("ptt_beep_volume", 100);
    }

    private static String getNotificationValues(int branchId, String branchName, int chatId, String senderName, @Nullable String workspaceName) {
        // chatType is 2 when there is no workspace and 1 when there is one.
        int chatType = StringUtil.isBlank(workspaceName) ? 2 : 1;
        JSONObject notificationValues = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("branchId", branchId);
            data.put("branchName", branchName);
            data.put("chatId", chatId);
            data.put("chatType", chatType);

            // Result shape: {"notificationType": ..., "data": {branchId, branchName, chatId,
            // chatType}}.
            notificationValues.put("notificationType", MessageType.MESSAGE_TYPE_CHAT_MESSAGE);
            notificationValues.put("data", data);

        } catch (JSONException e) {
            // On a JSON error, whatever was filled in so far is still returned as a string.
            e.printStackTrace();
        }
        return notificationValues.toString();
    }

}
