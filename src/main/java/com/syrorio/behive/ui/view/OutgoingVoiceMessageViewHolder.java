/*
 * Binds an outgoing voice message row. After the parent holder binds the shared views, onBind
 * gives the outgoing audio widget an AudioTrack built from the message id and content, then
 * restyles the time label and bubble. It shows the sender avatar only when an image loader exists
 * and the avatar string is non-empty. It then sets the row's vertical margins from the message's
 * place in a run and fills the like and comment badges. The badges compare the liker and commenter
 * id lists with the user passed to the constructor.
 */
package com.syrorio.behive.ui.view;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.player.AudioTrack;
import com.syrorio.behive.ui.widget.OutgoingAudioMessageView;

public class OutgoingVoiceMessageViewHolder extends BehiveMessageHolders.OutcomingTextMessageViewHolder<Message> {

    /**
     * Null when the layout has no messageUserAvatar view, in which case the avatar step is
     * skipped.
     */
    private ImageView userAvatar;
    private int verticalMarginSizeLarge;
    private int verticalMarginSizeSmall;

    /**
     * Receives the track on each bind and contains root_layout, whose margins onBind adjusts.
     */
    private OutgoingAudioMessageView outgoingAudioMessageView;

    private ImageView imvLike;
    private ImageView imvComment;
    private TextView tvLikeCount;
    private TextView tvCommentCount;
    private LinearLayout likeContainer;
    private LinearLayout commentcontainer;
    private FrameLayout likeNumberContainer;
    private FrameLayout commentNumberContainer;
    /**
     * The viewing user, whose id selects the filled like and comment icons.
     */
    private User currentUser;



    /**
     * Looks up every child view once. The vertical margin sizes are read as pixels from dimension
     * resources so later binds reuse them.
     */
    public OutgoingVoiceMessageViewHolder(View itemView, User userT) {
        super(itemView, userT);
        userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        outgoingAudioMessageView = itemView.findViewById(R.id.outgoing_audio_message_view);

        verticalMarginSizeLarge = (int) itemView.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.messages_items_vertical_margin_large);
        verticalMarginSizeSmall = (int) itemView.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.messages_items_vertical_margin_small);

        imvLike = itemView.findViewById(R.id.imv_like);
        imvComment = itemView.findViewById(R.id.imv_comment);
        tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
        likeContainer = itemView.findViewById(R.id.like_container);
        commentcontainer = itemView.findViewById(R.id.comment_container);
        likeNumberContainer = itemView.findViewById(R.id.like_number_container);
        commentNumberContainer = itemView.findViewById(R.id.comment_number_container);
        currentUser = userT;

    }

    @Override
    public void onBind(Message message) {
        super.onBind(message);
        // The message id becomes the track id and the message content becomes the track URL.
        AudioTrack audioTrack = new AudioTrack();
        audioTrack.setTrackId(message.getId());
        audioTrack.setTrackUrl(message.getContent());
        // Applied after super.onBind so these values override the parent's styling; the text size
        // is in scaled pixels and the padding in pixels.
        time.setTextSize(11);
        bubble.setPadding(20,15,20,15);
        outgoingAudioMessageView.setAudioTrack(audioTrack);

        if (time != null) {
            time.setTextColor(Color.parseColor("#ffffff"));
        }

        // The avatar is visible only when getImageLoader() returns a loader and the avatar string
        // is non-null and non-empty. In every other case it is hidden, so a reused row does not
        // keep showing an earlier image.
        if (userAvatar != null) {
            boolean isAvatarExists = getImageLoader() != null
                    && message.getUser().getAvatar() != null
                    && !message.getUser().getAvatar().isEmpty();

            userAvatar.setVisibility(isAvatarExists ? View.VISIBLE : View.GONE);
            if (isAvatarExists) {
                getImageLoader().loadImage(userAvatar, message.getUser().getAvatar());
            }
        }

        // root_layout must be a direct child of a FrameLayout for this cast. Top margin is small
        // after a message from the same sender, otherwise large. Bottom margin is small for a
        // continuous message, otherwise large.
        View rootLayout = (View) outgoingAudioMessageView.findViewById(R.id.root_layout);
        if(message.isContinuous()){
            ((FrameLayout.LayoutParams)rootLayout.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((FrameLayout.LayoutParams)rootLayout.getLayoutParams()).bottomMargin = verticalMarginSizeSmall;
        }else {
            ((FrameLayout.LayoutParams)rootLayout.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((FrameLayout.LayoutParams)rootLayout.getLayoutParams()).bottomMargin = verticalMarginSizeLarge;
        }

        // The badge shows 1 to 99 as a number and 100 or more as "99+"; for example, 250 likers
        // display "99+". An empty list hides the badge, clears its text and resets the icon to the
        // unfilled one.
        if (message.getLikerIds().size() > 0) {
            if (message.getLikerIds().size() < 100) {
                tvLikeCount.setText(String.valueOf(message.getLikerIds().size()));
            }else {
                tvLikeCount.setText("99+");
            }
            // The filled icon appears only when the viewing user's id is in the liker list.
            if (message.getLikerIds().contains(currentUser.getUserId())) {
                imvLike.setImageResource(R.drawable.ic_liked);
            } else {
                imvLike.setImageResource(R.drawable.ic_like);
            }
            likeNumberContainer.setVisibility(View.VISIBLE);
        }else {
            imvLike.setImageResource(R.drawable.ic_like);
            likeNumberContainer.setVisibility(View.GONE);

            tvLikeCount.setText("");
        }

        // Comments follow the same scheme as likes, using commenter ids and the commented icons.
        if (message.getCommenterIds().size() > 0) {
            if (message.getCommenterIds().size() < 100) {
                tvCommentCount.setText(String.valueOf(message.getCommenterIds().size()));
            }else {
                tvCommentCount.setText("99+");
            }
            if (message.getCommenterIds().contains(currentUser.getUserId())) {
                imvComment.setImageResource(R.drawable.ic_commented);
            } else {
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
