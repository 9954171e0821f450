/*
 * Shows a list of likes as rows. getItemLayout and getViewHolder give BaseAdapter the row layout
 * and the holder to use, and LikesViewHolder.bind fills a row from one Like. Each row shows the
 * liker's full name and a date formatted by the adapter's formatter. It also shows either a photo
 * loaded with Glide or the person's initials when the image URL is not valid. setFormatter has to
 * be called before any row is bound, because bind uses formatter directly.
 */
package com.syrorio.behive.data.model.clean.comment_like;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.stfalcon.chatkit.utils.DateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LikesAdapter extends BaseAdapter<Like, LikesAdapter.LikesViewHolder> {
    /**
     * Set only through setFormatter, after the adapter is created, and read by every bind call.
     */
    private DateFormatter.Formatter formatter;
    private User user;

    public LikesAdapter(@NonNull List<Like> listItems, User user) {
        super(listItems);
        this.user = user;
    }

    @NonNull
    @Override
    protected LikesViewHolder getViewHolder(View view) {
        return new LikesViewHolder(view);
    }

    public void setFormatter(DateFormatter.Formatter formatter) {
        this.formatter = formatter;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_like_row;
    }

    /**
     * The holder is an inner (non-static) class so that bind can read the adapter's formatter
     * field.
     */
    public class LikesViewHolder extends BaseViewHolder<Like> {

        /**
         * These fields are package-private so that the generated ViewBinding class can assign and
         * clear them.
         */
        @BindView(R.id.avatar_img)
        CircleImageView avatarImg;
        @BindView(R.id.full_name_tv)
        TextView fullnameTv;
        @BindView(R.id.initial_tv)
        TextView initialTv;
        @BindView(R.id.date_tv)
        TextView dateTv;

        private LikesViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Like like) {
            String fullname = like.getFirstname() + " " + like.getLastname();
            fullnameTv.setText(fullname);

            String date = String.format(formatter.format(like.getCreatedDate()));
            dateTv.setText(date);

            // Both views get their visibility set on every bind because a reused row may still
            // show the other state from an earlier item.
            if (StringUtil.isValidUrl(like.getImageUrl())) {
                initialTv.setVisibility(View.GONE);
                avatarImg.setVisibility(View.VISIBLE);
                loadImage(like.getImageUrl());
            } else {
                initialTv.setVisibility(View.VISIBLE);
                avatarImg.setVisibility(View.GONE);
                // Takes the first character of each name, skipping a name that is empty or
                // missing; "ada" and "lovelace" give "AL".
                String initials = initial(like.getFirstname()) +
                        initial(like.getLastname());
                initialTv.setText(initials);
            }
        }

        /**
         * Returns an empty string for a null or empty name, so a missing name adds nothing to the
         * initials; toUpperCase uses the default locale.
         */
        private String initial(String name) {
            if (name == null || name.isEmpty()) {
                return "";
            }
            return String.valueOf(name.charAt(0)).toUpperCase();
        }

        void loadImage(String imageUrl) {
            // The image is requested at 110 dp converted to pixels, shows ic_empty_user until it
            // loads, and dontAnimate turns off the fade-in; Glide takes the holder's context.
            int dimens = Dimens.dpToPx(110);
            RequestOptions options = new RequestOptions()
                    .override(dimens)
                    .placeholder(R.drawable.ic_empty_user)
                    .dontAnimate()
                    .fitCenter()
                    .centerCrop();

            Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(avatarImg);
        }
    }

}
