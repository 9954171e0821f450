/*
 * Binds an incoming image message row in a chat list. After the parent holder fills the shared
 * views, onBind restyles the time label, shows either the sender's avatar or their initials, sets
 * the row's margins from the message's grouping flags, and renders the like and comment counters.
 * The constructor looks each view up once and keeps the current user, whose id decides whether the
 * like and comment icons are drawn filled. Rows are recycled, so every branch of onBind sets each
 * visibility, icon and text it touches, and nothing carries over from an earlier message.
 */
package com.syrorio.behive.ui.view;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.util.ImageUtil;
import com.syrorio.behive.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomIncomingImageMessageViewHolder
        extends BehiveMessageHolders.IncomingImageMessageViewHolder<Message> {
    private TextView senderName;
    private CircleImageView image;
    private View imageMessageframe;
    private TextView initialTv;
    private View frame;
    private int verticalMarginSizeSmall;
    private int verticalMarginSizeLarge;
    private ImageView imvLike,imvComment;
    private TextView tvLikeCount, tvCommentCount;
    private LinearLayout likeContainer, commentcontainer;
    private FrameLayout likeNumberContainer,commentNumberContainer;
    /**
     * Held only so its user id can be looked up in the message's liker and commenter id lists.
     */
    private User currentUser;

    public CustomIncomingImageMessageViewHolder(View itemView, User currentUser) {
        super(itemView, currentUser);
        senderName = itemView.findViewById(R.id.sender_name);
        image = itemView.findViewById(R.id.userAvatar);
        imageMessageframe=itemView.findViewById(R.id.card_view_image_layout);
        initialTv=itemView.findViewById(R.id.initial_tv);
        frame=itemView.findViewById(R.id.frame_border);
        verticalMarginSizeLarge = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.messages_items_vertical_margin_large);
        verticalMarginSizeSmall = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.messages_items_vertical_margin_small);

        imvLike = itemView.findViewById(R.id.imv_like);
        imvComment = itemView.findViewById(R.id.imv_comment);
        tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
        likeContainer = itemView.findViewById(R.id.like_container);
        commentcontainer = itemView.findViewById(R.id.comment_container);
        likeNumberContainer = itemView.findViewById(R.id.like_number_container);
        commentNumberContainer = itemView.findViewById(R.id.comment_number_container);
        this.currentUser = currentUser;

    }

    @Override
    public void onBind(Message message) {
        // The parent bind runs first, so the time styling below overrides whatever it applied.
        super.onBind(message);
        time.setTextSize(11);
        time.setTextColor(Color.parseColor("#ffffff"));

        if (senderName != null) {
            senderName.setText(message.getUser().getName());
        }
        String lastName;
        // The second whitespace-separated token, if there is one, counts as the last name: for
        // "ana maria lopez" the tokens are ana, maria and lopez, and the initials become "AM". An
        // empty name splits into one empty token, so both parts stay empty and the label is blank.
        String[] nameParts = message.getUser().getName().split("\\s+");
        lastName = nameParts.length > 1 ? nameParts[1] : "";
        // Without a valid avatar URL, the circle image is hidden and the initials label takes its
        // place; otherwise the avatar is loaded from the sender's avatar URL and the label is
        // hidden.
        if(!StringUtil.isValidUrl(message.getUser().getAvatar())){
            image.setVisibility(View.GONE);
            initialTv.setVisibility(View.VISIBLE);
            initialTv.setText((message.getUser().getName().isEmpty() ? "" : String.valueOf(message.getUser().getName().charAt(0)).toUpperCase())+(lastName.isEmpty() ? "" : String.valueOf(lastName.charAt(0)).toUpperCase()));
        }else{
            ImageUtil.loadUserImage(image, message.getSender().getAvatarUrl());
            image.setVisibility(View.VISIBLE);
            initialTv.setVisibility(View.GONE);
        }

        // The top margin is small when the previous message has the same sender and large
        // otherwise. The bottom margin is small for continuous messages and large otherwise, and
        // only continuous messages hide the border frame. The casts assume the item view is laid
        // out by a RecyclerView.
        if (message.isContinuous()) {
            frame.setVisibility(View.GONE);
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = verticalMarginSizeSmall;
        } else {
            frame.setVisibility(View.VISIBLE);
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = verticalMarginSizeLarge;
        }

        // The sender name appears only on the first of a run of messages from one sender.
        if (senderName != null) {
            if (message.doesPreviousBelongToTheSameSender()) {
                senderName.setVisibility(View.GONE);
            } else {
                senderName.setVisibility(View.VISIBLE);
            }
        }

        // Counts from 1 to 99 are shown as they are, and 100 or more collapse to "99+": 42 likers
        // show "42" and 150 show "99+".
        if(message.getLikerIds().size()>0){
            if(message.getLikerIds().size()<100){
                String likeCount = String.valueOf(message.getLikerIds().size());
                tvLikeCount.setText(likeCount);
            }else {
                tvLikeCount.setText("99+");
            }
            if(message.getLikerIds().contains(currentUser.getUserId())){
                imvLike.setImageResource(R.drawable.ic_liked);
            }else {
                imvLike.setImageResource(R.drawable.ic_like);
            }
            likeNumberContainer.setVisibility(View.VISIBLE);
        }else {
            // With no likers, the outline icon is restored and the count is hidden and cleared,
            // undoing any state left from the previous binding.
            imvLike.setImageResource(R.drawable.ic_like);
            likeNumberContainer.setVisibility(View.GONE);
            tvLikeCount.setText("");
        }

        // The same counting and icon rule as for likes, applied to the commenter ids.
        if(message.getCommenterIds().size()>0){
            if(message.getCommenterIds().size()<100){
                String commentCount = String.valueOf(message.getCommenterIds().size());
                tvCommentCount.setText(commentCount);
            }else {
                tvCommentCount.setText("99+");
            }

            if(message.getCommenterIds().contains(currentUser.getUserId())){
                imvComment.setImageResource(R.drawable.ic_commented);
            }else {
                imvComment.setImageResource(R.drawable.ic_comment);
            }
            commentNumberContainer.setVisibility(View.VISIBLE);
        }else {
            imvComment.setImageResource(R.drawable.ic_comment);
            commentNumberContainer.setVisibility(View.GONE);
            tvCommentCount.setText("");
        }
    }

}
