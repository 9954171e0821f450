/*
 * Gives the list base its row layout and a holder factory; each holder fills its row from the
 * Request's user, showing either the avatar image or the initials text. removeItem finds a row by
 * request id and removes it through the base's index-based delete. A row bound without a user is
 * blanked, so it never keeps data from a recycled row.
 */
package com.syrorio.behive.ui.managemembers.request.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Join requests list: one row per request with the requesting user's avatar (or initials), full
 * name and email or username. Row clicks go to the listener passed to BaseAdapter.
 */
public class RequestAdapter extends BaseAdapter<Request, RequestAdapter.RequestViewHolder> {

    public RequestAdapter(@NonNull List<Request> list, @NonNull OnItemClickListener<Request> onItemClickListener) {
        super(list, onItemClickListener);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_request;
    }

    @NonNull
    @Override
    protected RequestViewHolder getViewHolder(View view) {
        // One holder per inflated row; it looks up its views once and reuses them on every bind.
        return new RequestViewHolder(view);
    }

    /**
     * Removes the first request with this id. An unknown id leaves the list unchanged.
     */
    public void removeItem(int requestId) {
        List<Request> requests = getItems();
        // Linear scan over the base's items. Stopping right after the delete means later indexes,
        // which shift down by one, are never read, and only one row goes even when ids repeat.
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).getRequestId() == requestId) {
                deleteItemAtIndex(i);
                break;
            }
        }
    }

    public static class RequestViewHolder extends BaseViewHolder<Request> {

        /**
         * avatarImg and initialTv take the same place: after every bind exactly one is VISIBLE and
         * the other GONE.
         */
        ImageView avatarImg;
        TextView initialTv;
        TextView fullNameTv;
        TextView usernameTv;

        public RequestViewHolder(View itemView) {
            super(itemView);
            avatarImg = itemView.findViewById(R.id.avatar_img);
            initialTv = itemView.findViewById(R.id.initial_tv);
            fullNameTv = itemView.findViewById(R.id.full_name);
            usernameTv = itemView.findViewById(R.id.username_tv);
        }

        @Override
        public void bind(@NonNull Request item) {
            User user = item.getUser();
            // A request without a user clears all three texts and shows the empty initials view in
            // place of the avatar.
            if (user == null) {
                fullNameTv.setText("");
                usernameTv.setText("");
                initialTv.setText("");
                initialTv.setVisibility(View.VISIBLE);
                avatarImg.setVisibility(View.GONE);
                return;
            }

            fullNameTv.setText(user.getFullName());
            // The email when the user has one, else the username.
            usernameTv.setText(StringUtil.isBlank(user.getEmail()) ? user.getUserName() : user.getEmail());

            // Both branches set both views, because a recycled row may have shown the other state.
            if (StringUtil.isValidUrl(user.getAvatarUrl())) {
                initialTv.setVisibility(View.GONE);
                avatarImg.setVisibility(View.VISIBLE);
                // The bitmap is sized to 40dp in pixels to match the row avatar. The same drawable
                // serves as the placeholder while loading and as the image on failure.
                Glide.with(itemView.getContext())
                        .load(user.getAvatarUrl())
                        .apply(new RequestOptions()
                                .override(Dimens.dpToPx(40))
                                .placeholder(R.drawable.ic_empty_user)
                                .error(R.drawable.ic_empty_user)
                                .centerCrop())
                        .into(avatarImg);
            } else {
                avatarImg.setVisibility(View.GONE);
                initialTv.setVisibility(View.VISIBLE);
                // The initials come from the full name through StringUtil.getFirstChars.
                initialTv.setText(StringUtil.getFirstChars(user.getFullName()));
            }
        }
    }
}
