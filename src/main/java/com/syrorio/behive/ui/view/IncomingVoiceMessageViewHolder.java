/*
 * Binds an incoming voice message into a chat row. onBind first lets the parent holder bind the
 * shared bubble, time and text views. It then repaints the bubble and gives the audio widget an
 * AudioTrack built from the message id and content. Next it shows either the sender's avatar or
 * their initials and sets the row's vertical margins from where the message sits in a run from one
 * sender. It ends by filling the like and comment badges. Child views are looked up once in the
 * constructor and reused on every bind, so each step below sets both outcomes of its condition.
 */
package com.syrorio.behive.ui.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.player.AudioTrack;
import com.syrorio.behive.ui.widget.AudioMessageView;
import com.syrorio.behive.util.ImageUtil;
import com.syrorio.behive.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomingVoiceMessageViewHolder extends BehiveMessageHolders.IncomingTextMessageViewHolder<Message> {

    /**
     * Can be null when the layout has no sender_name view, so onBind checks it before each use.
     */
    private TextView senderName;
    private AudioMessageView incomingAudioMessageView;
    private CircleImageView image;
    private TextView initialTv;
    /**
     * Looked up inside the audio widget rather than the row, and hidden while the message is
     * continuous.
     */
    private View frame;
    /**
     * Pixel sizes read once from dimension resources. The large one separates runs and the small
     * one packs messages inside a run.
     */
    private int verticalMarginSizeLarge;
    private int verticalMarginSizeSmall;

private ImageView imvLike;
    private ImageView imvComment;
    private TextView tvLikeCount;
    private TextView tvCommentCount;
    private LinearLayout likeContainer;
    private LinearLayout commentcontainer;
    private FrameLayout likeNumberContainer;
    private FrameLayout commentNumberContainer;
    /**
     * The viewing user, whose id decides whether the like and comment icons use their filled
     * variants.
     */
    private User currentUser;


    /**
     * Resolves every child view once so binds do no lookups. frame is searched under
     * incoming_audio_message_view, so that view must exist in the layout or the constructor throws
     * a NullPointerException.
     */
    public IncomingVoiceMessageViewHolder(View itemView, User userT) {
        super(itemView, userT);
        senderName = itemView.findViewById(R.id.sender_name);
        incomingAudioMessageView = itemView.findViewById(R.id.incoming_audio_message_view);
        image = itemView.findViewById(R.id.userAvatar);
        initialTv = itemView.findViewById(R.id.initial_tv);
        frame=incomingAudioMessageView.findViewById(R.id.frame);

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

    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(Message message) {
        super.onBind(message);
        // Changing background color
        bubble.getBackground().setColorFilter(Color.parseColor("#f2f2f2"), PorterDuff.Mode.SRC_ATOP);
        // The track id is the message id and the track URL is the message content, so a voice
        // message's content is taken as the audio location.
        AudioTrack audioTrack = new AudioTrack();
        audioTrack.setTrackId(message.getId());
        audioTrack.setTrackUrl(message.getContent());
        // These run after super.onBind, so they override the parent's styling of time and bubble;
        // the text size is in scaled pixels and the padding in pixels.
        time.setTextSize(11);
        time.setTextColor(Color.parseColor("#b4bac2"));
        bubble.setPadding(20,15,20,15);

        incomingAudioMessageView.setAudioTrack(audioTrack);
        if (senderName != null) {
            senderName.setText(message.getUser().getName());
        }


        // Initials are the uppercased first characters of the first two whitespace-separated
        // words. For example, "ana maria lopez" splits into three parts and yields "AM", while
        // "ana" yields just "A".
        String name = message.getUser().getName();
        String[] nameParts = name.split("\\s+");
        // Single-word names have no second initial
        String secongSplit = nameParts.length > 1 ? nameParts[1] : "";

        // Without a valid avatar URL the initials label replaces the image; otherwise the image is
        // loaded and the initials are hidden. Both views are set in each branch so a reused row
        // never shows both.
        if (StringUtil.isValidUrl(message.getUser().getAvatar()) == false) {
            image.setVisibility(View.GONE);
            initialTv.setText((name.isEmpty() ? "" : String.valueOf(name.charAt(0)).toUpperCase()) + "" + (secongSplit.isEmpty() ? "" : String.valueOf(secongSplit.charAt(0)).toUpperCase()));
            initialTv.setVisibility(View.VISIBLE);
        } else {
            ImageUtil.loadUserImage(image, message.getSender().getAvatarUrl());
            image.setVisibility(View.VISIBLE);
            initialTv.setVisibility(View.GONE);
        }



        // The cast needs root_layout to sit directly inside a FrameLayout. The top margin is small
        // after a message from the same sender and large otherwise. Continuous messages also hide
        // frame and get a small bottom margin, while other messages show frame with a large bottom
        // margin.
        View rootLayout = (View) incomingAudioMessageView.findViewById(R.id.root_layout);
        if(message.isContinuous()){
            frame.setVisibility(View.GONE);
            ((FrameLayout.LayoutParams)rootLayout.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((FrameLayout.LayoutParams)rootLayout.getLayoutParams()).bottomMargin = verticalMarginSizeSmall;
            }else {
            frame.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams)rootLayout.getLayoutParams()).topMargin = message.doesPreviousBelongToTheSameSender() ? verticalMarginSizeSmall : verticalMarginSizeLarge;
            ((FrameLayout.LayoutParams)rootLayout.getLayoutParams()).bottomMargin = verticalMarginSizeLarge;
            }

        // The name label shows only on the first message of a run from one sender.
        if (senderName != null) {
            if (message.doesPreviousBelongToTheSameSender()) {
                senderName.setVisibility(View.GONE);
            } else {
                senderName.setVisibility(View.VISIBLE);
            }
        }

        // Counts from 1 to 99 show as digits and 100 or more as "99+"; for example, 100 likers
        // display "99+". With no likers the badge is hidden, its text is cleared and the icon
        // falls back to the unfilled one.
        if(message.getLikerIds().size()>0){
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

        // The comment badge follows the same rules as likes, using commenter ids and the commented
        // icons.
        if(message.getCommenterIds().size()>0){
            if (message.getCommenterIds().size() < 100) {
                tvCommentCount.setText(String.valueOf(message.getCommenterIds().size()));
            } else {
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
