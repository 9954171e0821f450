/*
 * Posts a join-request push as a notification unless an activity is resumed. Unlike the chat-based
 * handlers, it does not parse 'values': the raw string goes into the tap intent for
 * RedirectService, while the title and text come from the push data. On Android 8.0 and later the
 * shared default-importance channel is created first. Each push is posted under its own
 * notification id, derived from the message hash.
 */
package com.syrorio.behive.data.notification.handler;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.syrorio.behive.App;
import com.syrorio.behive.R;
import com.syrorio.behive.data.services.RedirectService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class NewJoinRequestMessageHandler extends MessageHandler {
  public NewJoinRequestMessageHandler(Context context) {
    super(context);
    }

  @Override public void handleMessage(RemoteMessage remoteMessage) {

    // A resumed activity means no notification is posted; the badge count has already been set by
    // processMessage.
    if (isAppOpen()) {
      return;
    }

    Map<String, String> params = remoteMessage.getData();

    String title = params.get("title");
    String message = params.get("message");

    // Passed on unparsed, so this handler places no requirement on the structure of 'values'.
    String valuees = params.get("values");

    if (Build.VERSION.SDK_INT >= 26) {
      CharSequence name = context.getString(R.string.app_name);
      String description = "BeHive Notifications";
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel mChannel = new NotificationChannel("com.syrorio.behive.notification", name, importance);
      mChannel.setDescription(description);
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Creating a channel with an id that already exists does not change its importance, so
      // calling this on every push just keeps the channel present.
      notificationManager.createNotificationChannel(mChannel);
    }

    Intent intent = new Intent(context, RedirectService.class);
    intent.putExtra("valuees", valuees);
    PendingIntent pendingIntent =
        PendingIntent.getService(context, remoteMessage.hashCode(), intent, 2);

    Uri alarmSound = Uri.parse(
        "android" + ".resource://" + context.getPackageName() + "/" + R.raw.pop);

    // The channel id must equal the one created above. The vibration runs as a 500 ms wait, then
    // 500 ms on, 500 ms off, 500 ms on.
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "com.syrorio.behive" + ".notification").setSmallIcon(R.drawable.ic_stat_ic_notification)
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)
        .setColor(ContextCompat.getColor(context, R.color.colorAccent))
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
        .setVibrate(new long[] { 500, 500, 500, 500, 500 })
        .setSound(alarmSound)
        .setContentIntent(pendingIntent)
        .setPriority(NotificationCompat.PRIORITY_HIGH);

    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

    // Keying the notification by the message hash lets join requests stack as separate
    // notifications instead of replacing one another.
    notificationManager.notify(remoteMessage.hashCode(), notificationBuilder.build());
    }

  private boolean isAppOpen() {
    App application = (App) context.getApplicationContext();
    Activity currentActivity = application.getCurrentResumedActivity();
    return currentActivity != null;
  }
}
