/*
 * Binds an outgoing text message row. After the parent bind, it sets the trimmed text, pads the
 * bubble and styles the time label if present. It shows the user's avatar only when an image
 * loader and a non-empty avatar URL exist, and sets the row's top and bottom margins from the
 * message's grouping flags.
 */
package com.syrorio.behive.ui.view;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;

public class CustomOutgoingTextMessageViewHolder extends BehiveMessageHolders.OutcomingTextMessageViewHolder<Message> {
    private ImageView userAvatar;
    private int verticalMarginSizeSmall;
    private int verticalMarginSizeLarge;


    public CustomOutgoingTextMessageViewHolder(View itemView, User currentUser) {
        super(itemView, currentUser);
        userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        verticalMarginSizeLarge = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.messages_items_vertical_margin_large);
        verticalMarginSizeSmall = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.messages_items_vertical_margin_small);
    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        // Trimming drops leading and trailing whitespace, so a message ending in a newline leaves
        // no empty line in the bubble.
        text.setText(message.getText().trim());
        bubble.setPadding(17,7,17,7);
        if(time != null) {
            time.setTextColor(Color.parseColor("#ffffff"));
            time.setTextSize(11);
        }

        if (userAvatar != null) {
            // When any condition fails, the avatar is hidden, clearing whatever a recycled row may
            // still show.
            boolean isAvatarExists = getImageLoader() != null && message.getUser().getAvatar() != null && !message.getUser().getAvatar().isEmpty();

            userAvatar.setVisibility(isAvatarExists ? View.VISIBLE : View.GONE);
            if (isAvatarExists) {
                getImageLoader().loadImage(userAvatar, message.getUser().getAvatar());
            }
        }

        // The top margin is small after a message from the same sender; the bottom margin is small
        // only for continuous messages and large otherwise.
        if (message.isContinuous()) {
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = verticalMarginSizeSmall;
        } else {
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = verticalMarginSizeLarge;
        }

    }

}
