/*
 * Base class for push handlers. The constructor stores the context and has Dagger inject
 * badgesManager. processMessage applies any 'badge' count and then hands the message to the
 * subclass's handleMessage.
 */
package com.syrorio.behive.data.notification.handler;

import android.content.Context;

import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.di.ComponentManager;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

public abstract class MessageHandler {
  Context context;

  public MessageHandler(Context context) {
    this.context = context;
    ComponentManager.getInstance().getAppComponent().inject(this);
    }

  @Inject
  BadgesManager badgesManager;

  public abstract void handleMessage(RemoteMessage remoteMessage);

  public void processMessage(RemoteMessage message) {
    if (message.getData().containsKey("badge")) {
      // The badge value must parse as a decimal integer; otherwise parseInt throws before
      // handleMessage runs.
      int badgeCount = Integer.parseInt(message.getData().get("badge"));
      badgesManager.setNotificationBadgeCount(badgeCount);
      }
    handleMessage(message);
    }

  }
