/*
 * Keeps the paging manager running inside a foreground service. onCreate shows the ongoing
 * notification, injects dependencies and starts the manager unless it is already connected. Each
 * start command may pass predefined chat ids and restarts a five-minute idle timer. When the timer
 * fires, the service reschedules it while a session is active and otherwise stops itself.
 * onDestroy stops the manager only if this instance started it, then sends a local broadcast.
 */
package com.syrorio.behive.common.paging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.syrorio.behive.R;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.splash.SplashActivity;

import javax.inject.Inject;

public class PagingService extends Service {

    public static final String TAG = "PagingService";
    public static final String ACTION_PAGING_SERVICE_DESTROYED = "action_paging_service_destroyed";
    public static final String PREDEFINED_CHAT_IDS = "predefined_chat_ids";

    public static final int MSG_STOP_SERVICE = 1;
    /**
     * Idle check interval in milliseconds: 5 × 60 × 1000 = 300000, which is five minutes.
     */
    public static final int IDLE_TIME = 5 * 60 * 1000;

    @Inject
    PagingManager pagingManager;
    @Inject
    RxBus bus;

    /**
     * True only once this instance has called pagingManager.start(), so onDestroy never stops a
     * manager that was already connected when onCreate ran.
     */
    private boolean connected;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != MSG_STOP_SERVICE) {
                return false;
            }

            // An active session postpones shutdown by another full idle interval instead of
            // cutting the call.
            if (pagingManager.hasActiveSession()) {
                handler.sendEmptyMessageDelayed(MSG_STOP_SERVICE, IDLE_TIME);
            } else {
                stopSelf();
            }

            return true;
        }
    });

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        int[] ids = intent.getIntArrayExtra(PREDEFINED_CHAT_IDS);
        if (ids != null && ids.length > 0) {
            pagingManager.setPredefinedChatIds(ids);
        }

        // Clearing first keeps a single pending timer, so each start pushes shutdown five minutes
        // out from now.
        handler.removeMessages(MSG_STOP_SERVICE);
        handler.sendEmptyMessageDelayed(MSG_STOP_SERVICE, IDLE_TIME);

        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground();
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
        // If the manager is already connected, connected stays false and the service stops at
        // once.
        if (pagingManager.isConnected()) {
            Log.d(PagingService.TAG, "onCreate: PagingManager is already connected, Stopping service");
            stopSelf();
            return;
        }
        connected = true;
        pagingManager.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connected) {
            connected = false;
            pagingManager.stop();
        }
        handler.removeMessages(MSG_STOP_SERVICE);
        // Sent on every destroy, whether or not this instance ran the manager.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_PAGING_SERVICE_DESTROYED));
        stopForeground();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            // Uses the same channel id as the paging notification but at default importance;
            // recreating an existing channel does not raise its importance.
            NotificationChannel notificationChannel = new NotificationChannel("com.syrorio.behive.notification.paging", name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("BeHive Notifications");
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent activity = PendingIntent.getActivity(
                this, 0, notificationIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.syrorio.behive.notification.paging")
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle("Push To Talk")
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setContentIntent(activity)
                .setPriority(Notification.PRIORITY_DEFAULT);
        // Foreground notification id 1 differs from the paging notification's id, so neither
        // replaces the other.
        startForeground(1, builder.build());
    }

    private void stopForeground() {
        stopForeground(true);
    }
}
