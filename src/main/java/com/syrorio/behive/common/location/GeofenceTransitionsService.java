/*
 * Handles geofence transition intents on the IntentService worker thread and, on an enter event,
 * reads the first triggering geofence's request id as a task id. The task is loaded through
 * TaskInteractor and checked against TaskLocationListManager. If the user is not already checked
 * in, the task is not completed, its location is still tracked and it has a location, the entry is
 * announced. The announcement first goes out as a local broadcast carrying the task. Only when no
 * in-app receiver takes it is a system notification posted, titled with the current company name.
 */
package com.syrorio.behive.common.location;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.syrorio.behive.R;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskStatus;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.services.RedirectService;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.util.CollectionUtils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import javax.inject.Inject;

public class GeofenceTransitionsService extends IntentService {
    private static final String TAG = "GeofenceTransitionsServ";

    /**
     * Action of the local broadcast sent on entry; in-app receivers register for it and read the
     * task from the EXTRA_TASK extra.
     */
    public static final String ACTION_LOCATION_ENTER = "location_enter";
    public static final String EXTRA_TASK = "task";

    public GeofenceTransitionsService() {
        super(TAG);

        // Fills the three @Inject fields from the main-tabs component here in the constructor, so
        // they are set before onHandleIntent can run.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Inject
    TaskInteractor taskInteractor;
    @Inject
    CompanyRepo companyRepo;
    @Inject
    TaskLocationListManager taskLocationListManager;

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // An event with an error carries no usable transition, so only its error code is logged.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            Log.e(TAG, String.valueOf(geofencingEvent.getErrorCode()));
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        // Exit and dwell transitions are ignored. Only the first geofence is used, so if two task
        // geofences are entered in one event the second is dropped.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            if (CollectionUtils.isNotEmpty(triggeringGeofences)) {
                Geofence geofence = triggeringGeofences.get(0);
                handleGeofenceEvent(geofence);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void handleGeofenceEvent(Geofence geofence) {

        // Request ids must be task ids written as decimal strings, so "42" gives task 42; any
        // other text makes parseInt throw before the lookup starts.
        int taskId = Integer.parseInt(geofence.getRequestId());

        // The subscription result is discarded, which is why the CheckResult lint warning is
        // suppressed; it cannot be disposed later.
        taskInteractor.getTaskById(taskId)
                .subscribe(task -> {

                    // The guards run in order and each one stops silently. An existing check-in
                    // anywhere blocks prompts for every task, then completed tasks are skipped,
                    // then tasks whose location is no longer in the tracked list.
                    if (taskLocationListManager.getCheckedInLocationInfo() != null) {
                        return;
                    }

                    if (task.getStatus() == TaskStatus.COMPLETED) {
                        return;
                    }

                    if (taskLocationListManager.getTaskLocationInfo(taskId) == null) {
                        return;
                    }

                    // A task without a location gets no prompt, which also keeps sendNotification
                    // from reading the address of a null location.
                    if (task.getTaskLocation() != null) {
                        notifyLocationEntered(task);
                    }

                }, throwable -> {
                    Log.e(TAG, "handleGeofenceEvent: ", throwable);
                });
    }

    private void notifyLocationEntered(Task task) {
        // LocalBroadcastManager returns true only when at least one registered receiver matched
        // the intent. So an open screen listening for ACTION_LOCATION_ENTER takes the event, and
        // no notification is posted.
        boolean broadcastSent = sendBroadcast(task);

        if (!broadcastSent) {
            sendNotification(task);
        }
    }

    private boolean sendBroadcast(Task task) {
        Intent checkInIntent = new Intent(ACTION_LOCATION_ENTER);
        checkInIntent.putExtra(EXTRA_TASK, task);
        return LocalBroadcastManager.getInstance(this)
                .sendBroadcast(checkInIntent);
    }

    private void sendNotification(Task task) {
        Company currentCompany = companyRepo.getCurrentCompany();
        // Falls back to the app name as the title when no company is selected.
        String companyName = currentCompany == null ? getString(R.string.app_name) :
                currentCompany.getName();
        String contentText = getString(R.string.location_enter_notification_text,
                task.getTaskLocation().getAddress());

        // Channels exist from Android 8.0, and this id must match the builder's channel id below
        // or the notification is not shown there. The channel is created again with the same id on
        // every notification, so only one channel is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            String channelId = "com.syrorio.behive.notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription("BeHive Notifications");
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }

        // Tapping the notification starts RedirectService, not an activity, passing the action,
        // notification type 1001 and the task.
        Intent notificationIntent = new Intent(this, RedirectService.class);
        notificationIntent.setAction("local_notification_redirect");
        notificationIntent.putExtra("notification_type", 1001);
        notificationIntent.putExtra("data", task);
        // Using the task id as the request code keeps one PendingIntent per task;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one for the same task with the
        // latest task data.
        PendingIntent notificationPendingIntent = PendingIntent.getService(this,
                task.getTaskId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "com.syrorio.behive.notification")
                        .setSmallIcon(R.drawable.ic_stat_ic_notification)
                        .setContentTitle(companyName)
                        .setContentText(contentText)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                        .setContentIntent(notificationPendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // The task id is also the notification id, so a second entry for the same task replaces
        // the earlier notification instead of stacking.
        notificationManager.notify(task.getTaskId(), mBuilder.build());
    }
}
