/*
 * Chooses the handler for an incoming push message from the numeric notificationType inside its
 * JSON values entry. It returns a new handler for each call, built with the given context. Voice
 * and group calls share one handler. Any type without its own case, including a missing values
 * entry, gets the default handler.
 */
package com.syrorio.behive.data.notification;

import android.content.Context;

import com.syrorio.behive.data.notification.handler.ChatMessageHandler;
import com.syrorio.behive.data.notification.handler.CommentMessageHandler;
import com.syrorio.behive.data.notification.handler.DefaultMessageHandler;
import com.syrorio.behive.data.notification.handler.EmergencyMessageHandler;
import com.syrorio.behive.data.notification.handler.LikedMessageHandler;
import com.syrorio.behive.data.notification.handler.MessageHandler;
import com.syrorio.behive.data.notification.handler.NewJoinRequestMessageHandler;
import com.syrorio.behive.data.notification.handler.PagingVOIPMessageHandler;
import com.syrorio.behive.data.notification.handler.TaskMessageHandler;
import com.syrorio.behive.data.notification.handler.UserRoleChangedMessageHandler;
import com.syrorio.behive.data.notification.handler.VideoCallMessageHandler;
import com.syrorio.behive.data.notification.handler.VoiceCallMessageHandler;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class MessageHandlerProvider {

    public static MessageHandler getMessageHandler(Context context, RemoteMessage message) {
        // Gson returns null for a null input, so a message without a values entry gives a null
        // object here rather than an exception.
        JsonObject detailJsonObject = new Gson().fromJson(message.getData().get("values"), JsonObject.class);

        // Once values is present it must hold a numeric notificationType: a missing key makes get
        // return null and getAsInt fail. Only a missing values entry falls back to
        // MESSAGE_TYPE_NOT_SPECIFIED.
        int notificationType = detailJsonObject == null ? MessageType.MESSAGE_TYPE_NOT_SPECIFIED : detailJsonObject
                .get("notificationType")
                .getAsInt();

        switch (notificationType) {
            case MessageType.MESSAGE_TYPE_ROLE_CHANGED:
                return new UserRoleChangedMessageHandler(context);
            case MessageType.MESSAGE_TYPE_TASK:
                return new TaskMessageHandler(context);
            case MessageType.MESSAGE_TYPE_CHAT_MESSAGE:
                return new ChatMessageHandler(context);
            case MessageType.MESSAGE_TYPE_NEW_JOIN_REQUEST:
                return new NewJoinRequestMessageHandler(context);
            case MessageType.MESSAGE_TYPE_PAGING_VOIP:
                return new PagingVOIPMessageHandler(context);
            // Both call types fall through to the same voice call handler.
            case MessageType.MESSAGE_TYPE_VOICE_CALL:
            case MessageType.MESSAGE_TYPE_GROUP_CALL:
                return new VoiceCallMessageHandler(context);
            case MessageType.MESSAGE_TYPE_VIDEO_CALL:
                return new VideoCallMessageHandler(context);
            case MessageType.MESSAGE_TYPE_EMERGENCY_ALERT:
                return new EmergencyMessageHandler(context);
            case MessageType.MESSAGE_TYPE_LIKE:
                return new LikedMessageHandler(context);
            case MessageType.MESSAGE_TYPE_COMMENT:
                return new CommentMessageHandler(context);

            // Covers -1, NOTIFICATION_TYPE_LOCATION_ENTER (1001) and any number with no case
            // above, such as 3 or 5.
            default:
                return new DefaultMessageHandler(context);
        }
    }
}
