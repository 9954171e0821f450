/*
 * Decodes the 'data' object inside the message's 'values' JSON into a VideoCallInvite with Gson,
 * and passes it in the 'call_invite' extra to IncomingVideoCallService. That service is started as
 * a foreground service on Android 8.0 and later. No check is made for a resumed activity.
 */
package com.syrorio.behive.data.notification.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.syrorio.behive.common.call.IncomingVideoCallService;
import com.syrorio.behive.common.call.VideoCallInvite;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Video call message handler. This class is responsible for handling video call push notifications and triggering
 * IncomingVideoCallService
 *
 */
public class VideoCallMessageHandler extends MessageHandler {
  public VideoCallMessageHandler(Context context) {
    super(context);
    }

  @Override
  public void handleMessage(RemoteMessage remoteMessage) {
    Gson gson = new Gson();

    String valuesJSONString = remoteMessage.getData().get("values");
    JsonObject voipData = gson.fromJson(valuesJSONString, JsonObject.class);
    voipData = voipData.get("data").getAsJsonObject();

    // Gson fills the VideoCallInvite from the JSON tree, so the 'data' object must match the shape
    // of that class.
    VideoCallInvite messageParams = gson.fromJson(voipData, VideoCallInvite.class);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.startForegroundService(getIntent(messageParams));
    } else {
      context.startService(getIntent(messageParams));
    }
  }

  private Intent getIntent(VideoCallInvite messageParams) {
    Intent intent = new Intent(context, IncomingVideoCallService.class);
    // Passing the invite through putExtra requires VideoCallInvite to be Parcelable or
    // Serializable, and the service receives it inside the intent.
    intent.putExtra("call_invite", messageParams);
    return intent;
  }
}
