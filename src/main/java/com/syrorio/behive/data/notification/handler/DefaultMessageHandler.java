/*
 * Handler whose handleMessage does nothing, so only the badge count applied by processMessage
 * takes effect.
 */
package com.syrorio.behive.data.notification.handler;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class DefaultMessageHandler extends MessageHandler {
  public DefaultMessageHandler(Context context) {
    super(context);
  }

  @Override public void handleMessage(RemoteMessage remoteMessage) {
  }
}
