/*
 * Raises an emergency push as a maximum-priority notification on its own channel, unless an
 * activity is resumed. It reads the chat id from the 'data' object inside the 'values' JSON and
 * the title and text from the push data. It creates a maximum-importance channel on Android 8.0
 * and later, and its tap intent starts RedirectService with the raw 'values' string. The
 * notification is keyed by chat id.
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

public class EmergencyMessageHandler extends MessageHandler {
  public EmergencyMessageHandler(Context context) {
    super(context);
    }

  @Override public void handleMessage(RemoteMessage remoteMessage) {

    // Nothing is shown while an activity is resumed; processMessage has already set any badge
    // count before this runs.
    if (isAppOpen()) {
      return;
    }

    Map<String, String> params = remoteMessage.getData();

    Gson gson = new Gson();

    String valuesJSONString = params.get("values");
    JsonObject values = gson.fromJson(valuesJSONString, JsonObject.class);
    // The payload must hold a JSON object with a 'data' object carrying an integer 'chatId', e.g.
    // {"data":{"chatId":3}} gives 3.
    values = values.get("data").getAsJsonObject();

    int chatId = values.get("chatId").getAsInt();
    String title = params.get("title");
    String message = params.get("message");

    String valuees = params.get("values");

    if (Build.VERSION.SDK_INT >= 26) {
      CharSequence name = context.getString(R.string.app_name);
      String description = "BeHive Notifications";
      // IMPORTANCE_MAX applies only if this call creates the channel. This channel id is used only
      // for emergency pushes, so no other handler creates it first.
      int importance = NotificationManager.IMPORTANCE_MAX;
      NotificationChannel mChannel = new NotificationChannel("com.syrorio.behive.emergency", name, importance);
      mChannel.setDescription(description);
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(mChannel);
    }

    PendingIntent pendingIntent;
    Intent intent = new Intent(context, RedirectService.class);
    intent.putExtra("valuees", valuees);
    // A distinct request code per message keeps pending intents apart, because pending intents are
    // matched without looking at extras.
    pendingIntent =
        PendingIntent.getService(context, remoteMessage.hashCode(), intent, 2);

    Uri alarmSound = Uri.parse(
        "android" + ".resource://" + context.getPackageName() + "/" + R.raw.pop);

    // The channel id must match the emergency channel created above. PRIORITY_MAX governs how the
    // notification is ranked on devices before Android 8.0, where channels do not exist. The
    // vibration pattern waits 500 ms, then vibrates twice for 500 ms with a 500 ms gap.
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "com.syrorio.behive.emergency").setSmallIcon(R.drawable.ic_stat_ic_notification)
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)
        .setColor(ContextCompat.getColor(context, R.color.colorAccent))
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
        .setVibrate(new long[] { 500, 500, 500, 500, 500 })
        .setSound(alarmSound)
        .setContentIntent(pendingIntent)
        .setPriority(NotificationCompat.PRIORITY_MAX);

    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

    // The notification id is the chat id, which Chat, Comment and Liked handlers also use, so an
    // emergency for a chat replaces any of their notifications for that chat, and the reverse.
    notificationManager.notify(chatId, notificationBuilder.build());
    }

  private boolean isAppOpen() {
    App application = (App) context.getApplicationContext();
    Activity currentActivity = application.getCurrentResumedActivity();
    return currentActivity != null;
    }
  }
