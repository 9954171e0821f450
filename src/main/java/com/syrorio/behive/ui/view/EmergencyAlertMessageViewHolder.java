/*
 * Shows an emergency call record as an incoming message with a red bubble, white text and an
 * emergency icon in place of the avatar. It replaces the parent's text with a sentence built from
 * the message's JSON content.
 */
package com.syrorio.behive.ui.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.google.gson.JsonObject;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.Date;

public class EmergencyAlertMessageViewHolder
        extends BehiveMessageHolders.IncomingTextMessageViewHolder<Message> {


    public EmergencyAlertMessageViewHolder(View itemView, User currentUser) {
        super(itemView, currentUser);
    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        bubble.getBackground().setColorFilter(Color.parseColor("#f85b5d"), PorterDuff.Mode.SRC_ATOP);
        bubble.setPadding(15,10,15,10);
        text.setTextColor(Color.WHITE);
        if(time != null) {
            time.setTextSize(11);
            time.setTextColor(Color.parseColor("#ffffff"));
        }
        userAvatar.setImageResource(R.drawable.ic_emergency);
        // Set text of the message here
        JsonObject messageJson = message.getJsonContent();
        // Both callerName and timeStamp must be present, because a missing member makes get return
        // null and the call on that null throws. The timeStamp is read as milliseconds since the
        // epoch.
        String callerName = messageJson.get("callerName").getAsString();
        Date d1 = new Date(messageJson.get("timeStamp").getAsLong());
        String callStatus = null;
        if(messageJson.has("callStatus"))
            callStatus = messageJson.get("callStatus").getAsString();
        // A missing or unknown callStatus falls through to the "was made" wording. Comparing from
        // the constant's side avoids a NullPointerException when the status is null.
        if("CALL_STARTED".equals(callStatus))
            text.setText("Emergency call started: " + callerName + " (" + DateFormatter.format(d1,"MM/dd/yyyy hh:mm a)"));
        else if("CALL_ENDED".equals(callStatus))
            text.setText("Emergency call ended: " + callerName + " (" + DateFormatter.format(d1,"MM/dd/yyyy hh:mm a)"));
        else
            text.setText("Emergency call was made: " + callerName + " (" + DateFormatter.format(d1,"MM/dd/yyyy hh:mm a)"));
    }

}
