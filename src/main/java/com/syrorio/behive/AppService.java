/*
 * A foreground Android service that keeps four injected managers running while it is alive.
 * onCreate fills the manager fields by injection, posts an ongoing low-priority notification,
 * starts a ten-second check loop and then starts the managers. onDestroy undoes these steps: it
 * cancels the loop, stops the managers and removes the notification. The loop runs on a Handler
 * and calls start() on the real-time update manager when that manager is started but neither
 * connected nor reconnecting.
 */
package com.syrorio.behive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.notification.InAppNotificationManager;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.externaldevice.ExternalDevicesManager;
import com.syrorio.behive.ui.splash.SplashActivity;
import com.bugfender.sdk.Bugfender;

import javax.inject.Inject;

public class AppService extends Service {

    private static final String TAG = "AppService";

    /**
     * Message code for the periodic check; hasMessages and removeMessages use it to find the
     * pending check.
     */
    private static final int MSG_CHECK_SIGNALR_CONNECTION_STATE = 1;

    @Inject
    ExternalDevicesManager externalDeviceManager;

    @Inject
    RealTimeUpdateManager realTimeUpdateManager;

    @Inject
    LocationTrackingManager locationTrackingManager;

    @Inject
    InAppNotificationManager inAppNotificationManager;

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the service, so every
     * check runs on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_CHECK_SIGNALR_CONNECTION_STATE) {
                Log.d(TAG, "handleMessage: Checking SignalR connection state");
                Bugfender.d(TAG, "handleMessage: Checking SignalR connection state" +
                        ": realTimeUpdateManager.isStarted() : " + realTimeUpdateManager.isStarted() +
                        ", realTimeUpdateManager.isConnected() : " + realTimeUpdateManager.isConnected() +
                        ", realTimeUpdateManager.isReConnecting() : " + realTimeUpdateManager.isReConnecting());
                // A start() happens only when the manager reports it was started but has dropped
                // its connection and is not already reconnecting; if it was never started, the
                // check does nothing.
                if (realTimeUpdateManager.isStarted() &&
                        !realTimeUpdateManager.isConnected() &&
                        !realTimeUpdateManager.isReConnecting()) {
                    Bugfender.d(TAG, "handleMessage: Starting RealTimeUpdateManager");
                    realTimeUpdateManager.start();
                }
                // The check re-posts itself, so it repeats every 10000 ms until
                // stopSignalRConnectionMonitoring removes the pending message.
                handler.sendEmptyMessageDelayed(MSG_CHECK_SIGNALR_CONNECTION_STATE, 10000);
                return true;
            }
            return false;
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        // Any bind request throws, so the service can only run by being started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run first: every later step in onCreate uses the injected fields, which
        // are null until this call fills them.
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
        startForeground();
        startSignalRConnectionMonitoring();
        externalDeviceManager.start();
        locationTrackingManager.start();
        inAppNotificationManager.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default implementation's return value decides how the system treats the service if
        // it kills the process.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the loop before stopping the managers keeps a pending check from calling
        // start() during or after shutdown.
        stopSignalRConnectionMonitoring();
        externalDeviceManager.stop();
        locationTrackingManager.stop();
        inAppNotificationManager.stop();
        stopForeground();
    }

    private void startSignalRConnectionMonitoring() {
        // The guard keeps a second call from queuing another message, which would run the check
        // twice per interval.
        if (!handler.hasMessages(MSG_CHECK_SIGNALR_CONNECTION_STATE))
            handler.sendEmptyMessageDelayed(MSG_CHECK_SIGNALR_CONNECTION_STATE, 10000);
    }

    private void stopSignalRConnectionMonitoring() {
        handler.removeMessages(MSG_CHECK_SIGNALR_CONNECTION_STATE);
    }

    private void startForeground() {
        String NOTIFICATION_CHANNEL_ID = "com.syrorio.behive.notification.app";

        // Notification channels exist only from API 26, and the notification below needs one
        // there. Creating a channel that already has this ID does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.app_name);
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    channelName, NotificationManager.IMPORTANCE_LOW);
            chan.setDescription("BeHive Notifications");
            NotificationManager manager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
        }

        // A tap opens SplashActivity in a new task and clears any existing task.
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        Notification notification = notificationBuilder.build();
        // The ID passed to startForeground must not be zero; 2 also identifies the notification
        // that stopForeground(true) removes.
        startForeground(2, notification);
    }

    private void stopForeground() {
        // Passing true also removes the notification that startForeground posted.
        stopForeground(true);
    }

}
