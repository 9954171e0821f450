/*
 * Binds an outgoing image message row. After the parent bind, it restyles the time label, shows
 * the user's avatar only when an image loader and a non-empty avatar exist, sets the row margins
 * from the message's grouping flags, and renders the like and comment counters. The current user
 * passed to the constructor is kept so its id can be looked up in the message's liker and
 * commenter lists, which picks the filled or outline icon.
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

public class CustomOutgoingImageMessageViewHolder extends BehiveMessageHolders.OutcomingImageMessageViewHolder<Message> {
    private ImageView userAvatar;
    private int verticalMarginSizeSmall;
    private int verticalMarginSizeLarge;
    private ImageView imvLike,imvComment;
    private TextView tvLikeCount, tvCommentCount;
    private LinearLayout likeContainer, commentcontainer;
    private FrameLayout likeNumberContainer,commentNumberContainer;
    private User currentUser;

    public CustomOutgoingImageMessageViewHolder(View itemView, User currentUser) {
        super(itemView, currentUser);
        // This view may be absent from the layout, which is why onBind checks it for null before
        // use.
        userAvatar = itemView.findViewById(R.id.messageUserAvatar);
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
        super.onBind(message);
        time.setTextSize(11);
        time.setTextColor(Color.parseColor("#ffffff"));

        if (userAvatar != null) {
            // All three conditions must hold; otherwise the avatar is hidden, which also clears a
            // recycled row that showed one before.
            boolean isAvatarExists = getImageLoader() != null && message.getUser().getAvatar() != null && !message.getUser().getAvatar().isEmpty();

            userAvatar.setVisibility(isAvatarExists ? View.VISIBLE : View.GONE);
            if (isAvatarExists) {
                getImageLoader().loadImage(userAvatar, message.getUser().getAvatar());
            }
        }

        // Unlike the incoming holders, there is no frame to toggle. The top margin is small after
        // the same sender and large otherwise, and the bottom margin is small only for continuous
        // messages.
        if (message.isContinuous()) {
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = verticalMarginSizeSmall;
        } else {
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin = verticalMarginSizeLarge;
        }

        // One to 99 likers show the exact count, and 100 or more show "99+". The icon is filled
        // only when the current user's id is in the list.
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
            // With no likers, the icon is reset to the outline and the count is hidden and
            // emptied, so nothing from a previous binding remains.
            imvLike.setImageResource(R.drawable.ic_like);
            likeNumberContainer.setVisibility(View.GONE);
            tvLikeCount.setText("");
        }

        // Comments follow the same rule: for example, 7 commenters show "7", and the icon is
        // filled only if the current user commented.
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
