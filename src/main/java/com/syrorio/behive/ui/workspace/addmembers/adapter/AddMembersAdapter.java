/*
 * Shows a selectable list of users to add to a workspace, each row showing an avatar or the user's
 * initials and an online dot. The parent ItemSelectionAdapter holds the items and the selection.
 * This class supplies the row layout, creates MemberViewHolder rows and derives stable ids. Online
 * state is read at bind time from the injected RealTimeUpdateManager, so injection in the
 * constructor must finish before any row binds.
 */
package com.syrorio.behive.ui.workspace.addmembers.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.widget.CircleView;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.common.ItemSelectionAdapter;
import com.syrorio.behive.ui.common.ItemSelectionDataAdapter;
import com.syrorio.behive.ui.common.ItemViewHolder;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

public class AddMembersAdapter extends ItemSelectionAdapter<User> {

    @Inject RealTimeUpdateManager usersStatusManager;

    private boolean multipleSelectionEnabled;
    private ItemSelectionDataAdapter<User> itemDataAdapter;

    public AddMembersAdapter(List<User> items,
                             boolean multipleSelectionEnabled,
                             ItemSelectionDataAdapter<User> itemDataAdapter
    ) {
        super(items, multipleSelectionEnabled, itemDataAdapter);
        this.itemDataAdapter = itemDataAdapter;
        this.multipleSelectionEnabled = multipleSelectionEnabled;
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
    }


    @NonNull
    @Override
    protected ItemViewHolder<User> getViewHolder(View itemView) {
        // The holder gets the same selection mode and data adapter that were passed to the parent.
        return new MemberViewHolder(itemView, multipleSelectionEnabled, itemDataAdapter);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_add_member_list;
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the user's id string, so the same user keeps the same row id
        // wherever it sits in the list.
        return getItems().get(position).getUserId().hashCode();
    }

    public class MemberViewHolder extends ItemViewHolder<User> {

        @BindView(R.id.indicator) CircleView indicator;
        @BindView(R.id.circle_border) CircleView circleBorder;
        @BindView(R.id.avatar_img) CircleImageView avatarImg;
        @BindView(R.id.initial_tv) TextView initialTv;

        MemberViewHolder(
                View itemView,
                boolean multipleSelectionEnabled,
                ItemSelectionDataAdapter<User> itemDataAdapter
        ) {
            super(itemView, multipleSelectionEnabled, itemDataAdapter);
        }

        @Override
        public void bind(User user, boolean selected) {
            super.bind(user, selected);

            // The border ring is painted a fixed light color on every bind and is shown only
            // together with the green indicator.
            circleBorder.setPaintColor(Color.parseColor("#fafafa"));

            // A user counts as online only when the status storage exists and lists the user's id.
            // Otherwise the dot and its border ring are both hidden, which also resets a recycled
            // row.
            if (usersStatusManager.getOnlineUserListStorage() != null && usersStatusManager.getOnlineUserListStorage().isUserOnline(user.getUserId())) {
                indicator.setPaintColor(Color.parseColor("#4cd863"));
                indicator.setVisibility(View.VISIBLE);
                circleBorder.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.GONE);
                circleBorder.setVisibility(View.GONE);
            }

            // set avatar
            if (StringUtil.isValidUrl(user.getAvatarUrl())) {
                initialTv.setVisibility(View.GONE);
                avatarImg.setVisibility(View.VISIBLE);
                loadImage(user.getAvatar());
            } else {
                initialTv.setVisibility(View.VISIBLE);
                avatarImg.setVisibility(View.GONE);
                // If either name is empty, the initials text is cleared.
                if (!user.getFirstName().isEmpty() && !user.getLastName().isEmpty()) {
                    // Takes the first character of each name in upper case, e.g. "anna" and "lee"
                    // give "AL"; both names must be non-null.
                    initialTv.setText(String.valueOf(user.getFirstName().charAt(0)).toUpperCase()
                            + String.valueOf(user.getLastName().charAt(0)).toUpperCase());
                } else {
                    initialTv.setText("");
                }
            }

        }

        void loadImage(String url) {

            // Requests the image at 110 dp, shows the empty-user drawable until it arrives, and
            // displays it without a fade.
            RequestOptions options = new RequestOptions()
                    .override(Dimens.dpToPx(110))
                    .placeholder(R.drawable.ic_empty_user)
                    .dontAnimate()
                    .fitCenter()
                    .centerCrop();

            // The request is tied to the holder's context and targets avatarImg, so a new load
            // into the same view replaces the previous one.
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(avatarImg);
        }
    }
}
