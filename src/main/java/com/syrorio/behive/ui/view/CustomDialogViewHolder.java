package com.syrorio.behive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.widget.CircleView;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.message.MessageType;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

/**
 * Chat list row that adds an online dot, unread highlighting, and an avatar or initials to the
 * stock dialog holder.
 */
public class CustomDialogViewHolder extends DialogsListAdapter.DialogViewHolder<ChatItem> {

    @Inject
    RealTimeUpdateManager usersStatusManager;

    @Inject
    BadgesManager badgesManager;

    private CircleView indicator;
    private CircleView circleBorder;
    private TextView dialogDate;
    private CircleImageView avatarImg;
    private TextView initialTv;
    private View dialogDivider;
    private Context context;

    public CustomDialogViewHolder(View itemView) {
        super(itemView);
        indicator = itemView.findViewById(R.id.indicator);
        circleBorder = itemView.findViewById(R.id.circle_border);
        dialogDate = itemView.findViewById(R.id.dialogDate);
        avatarImg = itemView.findViewById(R.id.dialogAvatar);
        initialTv = itemView.findViewById(R.id.initial_tv);
        dialogDivider = itemView.findViewById(R.id.dialogDivider);
        context = itemView.getContext();
        // Injection runs in the constructor because onBind reads both injected managers.
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
    }

    @Override
    public void onBind(ChatItem chatItem) {
        super.onBind(chatItem);
        circleBorder.setPaintColor(Color.parseColor("#fafafa"));
        // A missing online-user store is treated as offline, which hides both the dot and its
        // border.
        if (usersStatusManager.getOnlineUserListStorage() != null
                && usersStatusManager.getOnlineUserListStorage().isUserOnline(chatItem.getUserId())) {
            indicator.setPaintColor(Color.parseColor("#4cd863"));
            indicator.setVisibility(View.VISIBLE);
            circleBorder.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
            circleBorder.setVisibility(View.GONE);
        }

        // A row is unread when its chat id appears among the private-chat badges. A null badge set
        // means read.
        if (badgesManager.getBadges() != null
                && badgesManager.getBadges().getPrivateChatIds().contains(chatItem.getChatId())) {
            applyUnreadStyle();
        } else {
            applyDefaultStyle();
        }

        // With a valid photo URL the avatar image is shown. Otherwise the initials view replaces
        // it.
        if (StringUtil.isValidUrl(chatItem.getDialogPhoto())) {
            initialTv.setVisibility(View.GONE);
            avatarImg.setVisibility(View.VISIBLE);
            loadImage(chatItem.getImageUrl());
        } else {
            initialTv.setVisibility(View.VISIBLE);
            avatarImg.setVisibility(View.GONE);
            initialTv.setText(getInitials(chatItem));
        }

        // Only audio and photo last messages set the small type icon here.
        if (chatItem.getLastMessage().getType() == MessageType.AUDIO) {
            ivLastMessageUser.setVisibility(View.VISIBLE);
            ivLastMessageUser.setImageResource(R.drawable.attached_audio);
        } else if (chatItem.getLastMessage().getType() == MessageType.PHOTO) {
            ivLastMessageUser.setVisibility(View.VISIBLE);
            ivLastMessageUser.setImageResource(R.drawable.photo_message);
        }
    }

    /**
     * "Ann Marie Lee" gives "AML", which is longer than 2, so the result is "AL": the first and
     * third initials. Two words give both initials upper-cased.
     */
    private String getInitials(ChatItem chatItem) {
        String[] splitName = chatItem.getDialogName().split("\\s+");
        String initials = "";
        for (String aSplitName : splitName) {
            if (!aSplitName.isEmpty()) {
                initials = initials + aSplitName.charAt(0);
            }
        }
        return initials.length() > 2 ?
                initials.substring(0, 1).toUpperCase() + initials.substring(2, 3).toUpperCase() : initials.toUpperCase();
    }

    private void applyDefaultStyle() {
        if (root != null) {
            // 0 is fully transparent, which clears any unread tint left on a recycled row.
            root.setBackgroundColor(0);
            dialogDate.setTextColor(Color.parseColor("#848a91"));
            dialogDivider.setBackgroundColor(Color.parseColor("#ebebeb"));
        }
        // The count bubble is hidden in both styles; unread state shows only through colors.
        tvBubble.setVisibility(View.GONE);
    }

    private void applyUnreadStyle() {
        if (root != null) {
            root.setBackgroundColor(Color.parseColor("#ecf4ff"));
            dialogDate.setTextColor(Color.parseColor("#80a1fd"));
            dialogDivider.setBackgroundColor(Color.parseColor("#caced1"));
        }
        tvBubble.setVisibility(View.GONE);
    }

    void loadImage(String url) {
        // Loads at 110dp and shows a default user icon until the image arrives.
        RequestOptions requestOptions = new RequestOptions().override(Dimens.dpToPx(110))
                .placeholder(R.drawable.ic_empty_user).dontAnimate().fitCenter().centerCrop();
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(avatarImg);
    }
}
