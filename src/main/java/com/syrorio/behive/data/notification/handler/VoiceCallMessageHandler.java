/*
 * Turns incoming call events into service starts. Twilio call invites and cancellations arrive
 * through the public handle methods, and push messages arrive through handleMessage, which parses
 * a JSON string under the "values" key and routes on its notificationType. Each path builds an
 * explicit Intent with one of the getIntent overloads, which choose the target service, the action
 * string and the extra key. It then starts that service with the context held by the base class.
 */
package com.syrorio.behive.data.notification.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.syrorio.behive.common.call.CallStatusUpdate;
import com.syrorio.behive.common.call.GroupCallInvite;
import com.syrorio.behive.common.call.IncomingGroupCallService;
import com.syrorio.behive.common.call.IncomingVoiceCallService;
import com.syrorio.behive.data.notification.MessageType;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;

public class VoiceCallMessageHandler extends MessageHandler {
    public VoiceCallMessageHandler(Context context) {
        super(context);
    }

    /**
     * On Android O and later startForegroundService is used because plain startService from the
     * background is restricted there; the started service then has to promote itself to the
     * foreground in time.
     */
    public void handleCallInvite(CallInvite callInvite) {
            /*
             * Here we launch the IncomingVoiceCallService
             * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(getIntent(callInvite));
        else
            context.startService(getIntent(callInvite));
    }

    @Override
    public void handleMessage(RemoteMessage data) {
        // The payload is encoded twice: the FCM data map holds a JSON string under "values", which
        // is parsed here into a tree before its int notificationType is read.
        JsonObject dataPackage = new Gson().fromJson(data.getData().get("values"), JsonObject.class);
        int type = dataPackage.get("notificationType").getAsInt();
        // Only MESSAGE_TYPE_GROUP_CALL and MESSAGE_TYPE_VOICE_CALL (call status) are handled. Any
        // other type is dropped silently.
        if (type == MessageType.MESSAGE_TYPE_GROUP_CALL)
            handleGroupCallNotification(dataPackage);
        else if (type == MessageType.MESSAGE_TYPE_VOICE_CALL)
            handleVoiceCallNotification(dataPackage);
    }

    private void handleGroupCallNotification(JsonObject dataPackage) {
        // The call fields sit in a nested "data" object, which Gson maps onto GroupCallInvite by
        // field name.
        JsonObject data = dataPackage.get("data").getAsJsonObject();
        GroupCallInvite workspace = new Gson().fromJson(data, GroupCallInvite.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(getIntent(workspace));
        else
            context.startService(getIntent(workspace));
    }

    private void handleVoiceCallNotification(JsonObject dataPackage) {
        JsonObject data = dataPackage.get("data").getAsJsonObject();
        CallStatusUpdate callStatusUpdate = new Gson().fromJson(data, CallStatusUpdate.class);
        // Status updates go through startService with no version check, unlike the two invite
        // paths.
        context.startService(getIntent(callStatusUpdate));
    }

    public void handleVoiceCallCanceled(CancelledCallInvite cancelledCallInvite) {
        /*
         * Pass the cancelled invite to the IncomingVoiceCallService
         * */
        context.startService(getIntent(cancelledCallInvite));
    }

    // intent functions
    private Intent getIntent(CallInvite callInvite) {
        // Each overload fixes the target service, the action string and the extra key for one
        // payload kind; three of them target IncomingVoiceCallService and only the group call goes
        // to IncomingGroupCallService.
        Intent intent = new Intent(context, IncomingVoiceCallService.class);
        intent.setAction("handle_call_invite");
        intent.putExtra("call_invite", callInvite);
        return intent;
    }

    private Intent getIntent(CallStatusUpdate update) {
        Intent intent = new Intent(context, IncomingVoiceCallService.class);
        intent.setAction("handle_call_state");
        intent.putExtra("voice_call_status_update", update);
        return intent;
    }

    private Intent getIntent(GroupCallInvite groupCall) {
        Intent intent = new Intent(context, IncomingGroupCallService.class);
        intent.setAction("handle_group_call");
        intent.putExtra("workspace", groupCall);
        return intent;
    }

    public Intent getIntent(CancelledCallInvite cancelledCallInvite) {
        Intent intent = new Intent(context, IncomingVoiceCallService.class);
        intent.setAction("handle_call_canceled");
        intent.putExtra("canceled_call_invite", cancelledCallInvite);
        return intent;
    }
}
