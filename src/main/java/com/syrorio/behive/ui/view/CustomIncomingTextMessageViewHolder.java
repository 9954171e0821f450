/*
 * Binds an incoming text message row. After the parent bind, it trims and sets the text, tints the
 * bubble light grey, styles the time label, and shows the sender's avatar or the initials built by
 * getInitials. It then sets the margins, the frame and the sender name's visibility from the
 * message's grouping flags. Each branch sets both sides of a visibility pair, so recycled rows
 * show no stale state.
 */
package com.syrorio.behive.ui.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.util.ImageUtil;
import com.syrorio.behive.util.StringUtil;
import com.syrorio.behive.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomIncomingTextMessageViewHolder
        extends BehiveMessageHolders.IncomingTextMessageViewHolder<Message> {
    private TextView senderName;
    private CircleImageView image;
    private TextView initialTv;
    private View frame;
    private int verticalMarginSizeSmall;
    private int verticalMarginSizeLarge;

    public CustomIncomingTextMessageViewHolder(View itemView, User currentUser) {
        super(itemView, currentUser);
        senderName = itemView.findViewById(R.id.sender_name);
        image = itemView.findViewById(R.id.userAvatar);
        initialTv=itemView.findViewById(R.id.initial_tv);
        frame=itemView.findViewById(R.id.frame);
        verticalMarginSizeLarge = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.messages_items_vertical_margin_large);
        verticalMarginSizeSmall = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.messages_items_vertical_margin_small);
    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        text.setText(message.getText().trim());
        // SRC_ATOP tints only the drawn pixels of the bubble background and keeps its shape.
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        bubble.getBackground().setColorFilter(Color.parseColor("#f2f2f2"), PorterDuff.Mode.SRC_ATOP);
        bubble.setPadding(17,7,17,7);
        time.setTextSize(11);
        time.setTextColor(Color.parseColor("#b4bac2"));
        if (senderName != null) {
            senderName.setText(message.getUser().getName());
        }

        // Initials replace the avatar when the user's avatar is not a valid URL; otherwise the
        // image loads from the sender's avatar URL.
        if(!StringUtil.isValidUrl(message.getUser().getAvatar())){
            image.setVisibility(View.GONE);
            initialTv.setVisibility(View.VISIBLE);
            initialTv.setText(getInitials(message).toString());
        }else{
            ImageUtil.loadUserImage(image, message.getSender().getAvatarUrl());
            image.setVisibility(View.VISIBLE);
            initialTv.setVisibility(View.GONE);
        }

        ViewUtil.setAllParentsClip(frame,false);

        // The top margin is small after a message from the same sender and large otherwise; the
        // bottom margin and the frame's visibility follow the continuous flag.
        if (message.isContinuous()) {
            frame.setVisibility(View.GONE);
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = verticalMarginSizeSmall;
        } else {
            frame.setVisibility(View.VISIBLE);
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = verticalMarginSizeLarge;
        }

        if (senderName != null) {
            if (message.doesPreviousBelongToTheSameSender()) {
                senderName.setVisibility(View.GONE);
            } else {
                senderName.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Takes the first character of each non-empty whitespace-separated name part. Empty parts,
     * such as one produced by leading whitespace, are skipped, and an empty name yields an empty
     * string.
     */
    private String getInitials(Message message) {
        StringBuilder initialsBuilder = new StringBuilder();
        for (String name : message.getUser().getName().split("\\s+")) {
            if (!name.isEmpty()) {
                initialsBuilder.append(name.charAt(0));
            }
        }

        String initials = initialsBuilder.toString();
        // With three or more initials, only the first and third are kept: "John Paul Smith" gives
        // "JPS" and then "JS", and the four parts "A B C D" give "AC". Two or fewer initials are
        // returned whole, in upper case.
        if (initials.length() > 2) {
            initials = initials.substring(0, 1).toUpperCase()
                    + initials.substring(2, 3).toUpperCase();
        }

        return initials.toUpperCase();
    }

}
