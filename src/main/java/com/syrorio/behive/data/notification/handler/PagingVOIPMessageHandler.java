/*
 * Handles a paging push by starting AppService, as a foreground service on Android 8.0 and later,
 * and then starting PagingService with the chat id taken from the message's 'values' JSON. Unlike
 * the notification handlers, it posts nothing and does not check whether an activity is resumed.
 */
package com.syrorio.behive.data.notification.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.syrorio.behive.AppService;
import com.syrorio.behive.common.paging.PagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class PagingVOIPMessageHandler extends MessageHandler {

  private static final String TAG = "PagingVOIPMessageHandle";

  public PagingVOIPMessageHandler(Context context) {
      super(context);
    }

  @Override
  public void handleMessage(RemoteMessage remoteMessage) {
      Log.d(TAG, "handleMessage: VoIP notification received");

      Gson gson = new Gson();

      String valuesJSONString = remoteMessage.getData().get("values");
      JsonObject values = gson.fromJson(valuesJSONString, JsonObject.class);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          context.startForegroundService(new Intent(context, AppService.class));
      } else {
          context.startService(new Intent(context, AppService.class));
      }

      context.startService(getIntent(values));
    }

  private Intent getIntent(JsonObject values) {

    // Expects 'values' to hold a 'data' object with an integer 'chatId'; the id is sent as a
    // one-element int array, e.g. 5 becomes [5].
    int chatId = values.get("data").getAsJsonObject().get("chatId").getAsInt();
    Intent intent = new Intent(context, PagingService.class);
    intent.putExtra("predefined_chat_ids", new int[]{ chatId });

    return intent;
    }
  }
