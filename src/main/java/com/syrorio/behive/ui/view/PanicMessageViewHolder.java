/*
 * Renders a panic alert as a text row. onBind lets the parent bind the shared views, then makes
 * the text white with a trailing arrow drawable and writes an alert line naming the sender. Last,
 * it replaces the bubble background with a rounded two-color gradient. On each bind the message
 * content is also parsed as JSON by getUserLocation to read the sender's current room.
 */
package com.syrorio.behive.ui.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PanicMessageViewHolder extends BehiveMessageHolders.IncomingTextMessageViewHolder<Message> {

    /**
     * One Gson instance per holder, reused to parse the content on every bind.
     */
    private Gson gson = new Gson();
    private int verticalMarginSizeLarge;
    private int verticalMarginSizeSmall;
    public PanicMessageViewHolder(View itemView, User userT) {
        super(itemView, userT);
        verticalMarginSizeLarge = (int) itemView.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.messages_items_vertical_margin_large);
        verticalMarginSizeSmall = (int) itemView.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.messages_items_vertical_margin_small);

    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        String sosMessage;
        String senderUsername = message.getUser().getName();
        // The content is parsed as JSON here, so content that is not a JSON object makes the bind
        // throw.
        String userLocation = getUserLocation(message);

        bubble.setPadding(15,10,15,10);
        time.setTextSize(11);
        time.setTextColor(Color.WHITE);
        text.setTextColor(Color.WHITE);
        text.setCompoundDrawablePadding(10);
        // The arrow drawable sits at the right end of the text, separated from it by the 10-pixel
        // padding set just above.
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_white, 0);

        // The sender name follows a line break; for example, a sender named "Sam" gives "Panic
        // Alert! " and then "Sam needs help." on the next line.
        sosMessage = "Panic Alert! \n" +
                senderUsername + " needs help." ;


        text.setText(sosMessage);

        // Runs last so the gradient replaces any background the parent set on bubble.
        setGradientBackground();
    }

    /**
     * A fresh drawable is built on each bind, so rows share no background state. It blends two
     * fixed colors from bottom-left to top-right and has 10-pixel corners.
     */
    private void setGradientBackground() {
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                new int[] { Color.parseColor("#f75676"), Color.parseColor("#ff9559") });

        gradient.setShape(GradientDrawable.RECTANGLE); // Set the shape as rectangle
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT); // Set the gradient type
        gradient.setCornerRadius(10f); // Set the border radius

        // Apply the gradient to the background of the bubble view
        bubble.setBackground(gradient);
    }

    /**
     * Returns hotSosUser.currentRoom as a string, or null when either key is missing or holds JSON
     * null. For example, {"hotSosUser":{"currentRoom":"Lobby"}} yields "Lobby" and
     * {"hotSosUser":null} yields null. When present and non-null, hotSosUser must be an object.
     */
    private String getUserLocation(Message message) {
        String content = message.getContent();
        JsonObject parsedContent = gson.fromJson(content, JsonObject.class);
        String location = null;

        if (parsedContent.has("hotSosUser")) {
            JsonElement sosUser = parsedContent.get("hotSosUser");
            if (!sosUser.isJsonNull()) {
                JsonObject sosUserObject = sosUser.getAsJsonObject();
                JsonElement currentRoom = sosUserObject.get("currentRoom");
                if (currentRoom != null && !currentRoom.isJsonNull()) {
                    location = currentRoom.getAsString();
                }
            }
        }

        return location;
    }
}
