/*
 * Renders a call-history chat entry as a short coloured line of text about a call. onBind first
 * lets the incoming-text holder bind the message, then reads callType, callStatus and
 * startDateTime from the message's JSON content, picks a sentence and colour for the case, and
 * sets the text last. One static formatter, in GMT, is shared by every instance, and a date it
 * cannot parse falls back to the message's own time.
 */
package com.syrorio.behive.ui.view;

import android.util.TypedValue;
import android.view.View;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.google.gson.JsonObject;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CallHistoryMessageViewHolder extends BehiveMessageHolders.IncomingTextMessageViewHolder<Message> {

    /**
     * The 'Z' is quoted as a literal, so the pattern reads no zone; the GMT zone set in the
     * constructor is what makes these timestamps read as UTC.
     */
    private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

    public CallHistoryMessageViewHolder(View itemView, User user) {
        super(itemView, user);
        // Each new holder sets the zone on the shared static formatter; every holder sets the same
        // value, so the order of construction does not matter.
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        // Sets the text size to 12dp on every bind, overriding the size the parent bind leaves.
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        String currentUserId = message.getCurrentUserId();
        String senderId = message.getSender().getId();

        JsonObject jsonContent = message.getJsonContent();
        // callType 1 gives voice lines, 2 gives video lines and 3 gives started or ended lines;
        // any other value leaves callMessage empty.
        int callType = jsonContent.get("callType").getAsInt();
        int callStatus = jsonContent.get("callStatus").getAsInt();
        Date startTime;
        try {
            startTime = df.parse(jsonContent.get("startDateTime").getAsString());
        } catch (ParseException e) {
            // If startDateTime does not match the pattern, for example because it lacks the
            // trailing Z, the message's own time is shown instead.
            startTime = message.getTime();
        }

        String callMessage = "";
        switch (callType) {
            case 1:
                // The operand after || decides on its own, so whenever the current user is the
                // sender the call is shown as outgoing, whatever callStatus is.
                if (callStatus == 2 && currentUserId.equals(senderId) || (currentUserId.equals(senderId))) {
                    callMessage = "Outgoing voice call at " + DateFormatter.format(startTime, "h:mm a");
                    text.setTextColor(itemView.getContext().getResources()
                            .getColor(R.color.call_history_message_text_view));
                } else if (callStatus == 2) {
                    callMessage = "Missed voice call at " + DateFormatter.format(startTime, "h:mm a");
                    text.setTextColor(itemView.getContext().getResources()
                            .getColor(R.color.call_history_missed_message_text_view));
                } else {
                    callMessage = "Incoming voice call at " + DateFormatter.format(startTime, "h:mm a");
                    text.setTextColor(itemView.getContext().getResources()
                            .getColor(R.color.call_history_message_text_view));
                }
                break;
            case 2:
                // Same three-way choice as the voice case, differing only in wording.
                if (callStatus == 2 && currentUserId.equals(senderId) || (currentUserId.equals(senderId))) {
                    callMessage = "Outgoing video call at " + DateFormatter.format(startTime, "h:mm a");
                    text.setTextColor(itemView.getContext().getResources()
                            .getColor(R.color.call_history_message_text_view));
                } else if (callStatus == 2) {
                    callMessage = "Missed video call at " + DateFormatter.format(startTime, "h:mm a");
                    text.setTextColor(itemView.getContext().getResources()
                            .getColor(R.color.call_history_missed_message_text_view));
                } else {
                    callMessage = "Incoming video call at " + DateFormatter.format(startTime, "h:mm a");
                    text.setTextColor(itemView.getContext().getResources()
                            .getColor(R.color.call_history_message_text_view));
                }
                break;
            case 3:
                // Started and ended lines both use the normal colour, so it is set once before the
                // status check.
                text.setTextColor(itemView.getContext().getResources()
                        .getColor(R.color.call_history_message_text_view));
                // callStatus 1 names who started the call: "You" when the current user is the
                // sender, otherwise the sender's full name.
                if (callStatus == 1) {
                    callMessage = ((currentUserId.equals(senderId)) ? "You started a call" : (message.getSender().getFullName() + " started a call")) +
                            " at " + DateFormatter.format(startTime, "h:mm a");
                } else {
                    Date endTime;
                    try {
                        // endDateTime falls back to the message time on a parse error, the same
                        // way startDateTime does.
                        endTime = df.parse(jsonContent.get("endDateTime").getAsString());
                    } catch (ParseException e) {
                        endTime = message.getTime();
                    }
                    long different = endTime.getTime() - startTime.getTime();

                    long secondsInMilli = 1000;
                    long minutesInMilli = secondsInMilli * 60;

                    // Minutes and seconds wrap at 60 and hours are dropped: 125000 ms gives 2 min
                    // 5 s, shown as "02:05", and 3725000 ms (1 h 2 min 5 s) also shows "02:05".
                    long elapsedMinutes = different / minutesInMilli % 60;
                    long elapsedSeconds = different / secondsInMilli % 60;
                    callMessage = "Call ended. Duration " + String.format("%02d:%02d", elapsedMinutes, elapsedSeconds);
                }
                break;
        }

        // The text is set after the switch, so an unknown callType shows an empty string instead
        // of leaving the text from this holder's previous bind.
        text.setText(callMessage);
    }
}
