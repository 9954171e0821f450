/*
 * Shows a list of Comment rows, each with the author's full name, the text, a formatted creation
 * date and either an avatar image or the author's initials. BaseAdapter supplies the list
 * handling, while this class names the row layout and creates a CommentsViewHolder for each row
 * view. Each holder's bind fills the views from one Comment. setFormatter must be called before
 * any row is bound, because bind uses the formatter without a null check.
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

public class CommentsAdapter extends BaseAdapter<Comment, CommentsAdapter.CommentsViewHolder> {

    private DateFormatter.Formatter formatter;
    private User user;

    public CommentsAdapter(@NonNull List<Comment> data, User user) {
        super(data);
        this.user = user;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_comment_row;
    }

    @Override
    @NonNull
    protected CommentsViewHolder getViewHolder(View view) {
        return new CommentsViewHolder(view);
    }

    public void setFormatter(DateFormatter.Formatter formatter) {
        this.formatter = formatter;
    }

    /**
     * This is a non-static inner class, so each holder reads the adapter's current formatter at
     * bind time.
     */
    public class CommentsViewHolder extends BaseViewHolder<Comment> {

        @BindView(R.id.avatar_img)
        CircleImageView avatarImg;
        @BindView(R.id.full_name_tv)
        TextView fullnameTv;
        @BindView(R.id.initial_tv)
        TextView initialTv;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.comment_date_tv)
        TextView dateTv;

        private CommentsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Comment comment) {
            String fullName = comment.getFirstname() + " " + comment.getLastname();
            fullnameTv.setText(fullName);
            tvComment.setText(comment.getComment());
            String date = String.format(formatter.format(comment.getCreatedDate()));
            dateTv.setText(date);

            // When the image URL passes StringUtil.isValidUrl, the loaded avatar is shown and the
            // initials are hidden; otherwise the initials view takes its place.
            if (StringUtil.isValidUrl(comment.getImageUrl())) {
                initialTv.setVisibility(View.GONE);
                avatarImg.setVisibility(View.VISIBLE);
                loadImage(comment.getImageUrl());
            } else {
                initialTv.setVisibility(View.VISIBLE);
                avatarImg.setVisibility(View.GONE);

                // An empty or null first or last name contributes no initial.
                String initials = initialOf(comment.getFirstname()) + initialOf(comment.getLastname());
                initialTv.setText(initials);
            }
        }

        private String initialOf(String name) {
            // Uppercases only the first character, so "sam" gives "S". With "kent" as the last
            // name the label becomes "SK", and a missing first name leaves just "K".
            return name == null || name.isEmpty() ? "" : String.valueOf(name.charAt(0)).toUpperCase();
        }

        void loadImage(String url) {
            // Requests the image resized to 110 dp in pixels, shows R.drawable.ic_empty_user until
            // it arrives, and turns off Glide's transition animation.
            RequestOptions options = new RequestOptions()
                    .override(Dimens.dpToPx(110))
                    .placeholder(R.drawable.ic_empty_user)
                    .dontAnimate()
                    .fitCenter()
                    .centerCrop();

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(avatarImg);
        }
    }
}
