/*
 * Draws one entry in the selected-items list, showing an avatar or initials and a title taken from
 * the data adapter. Taps on the entry's remove icon are passed to an OnRemoveClickListener as an
 * adapter position. The click handler is attached once in the constructor, so the position is read
 * when the tap happens rather than fixed when the holder is bound.
 */
package com.syrorio.behive.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

class SelectedItemViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.initial_tv)
    TextView initialsTv;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.avatar_img)
    CircleImageView ivAvatar;

    @BindView(R.id.remove_item)
    ImageView removeItem;

    private ItemSelectionDataAdapter<T> itemDataAdapter;

    SelectedItemViewHolder(View view, ItemSelectionDataAdapter<T> itemDataAdapter, final OnRemoveClickListener listener) {
        super(view);
        this.itemDataAdapter = itemDataAdapter;
        removeItem.setOnClickListener(view1 -> {
            // With a null listener, taps on the remove icon are ignored.
            if (listener == null) {
                return;
            }
            // Reading the position at tap time takes into account items moved or removed since
            // binding. It can be NO_POSITION, for example right after this item was removed, and
            // that tap is then dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onRemoveClick(position);
        });
    }

    @Override
    public void bind(T model) {
        String title = itemDataAdapter.getItemTitle(model);
        String initials = itemDataAdapter.getItemInitials(model);
        String avatarUrl = itemDataAdapter.getItemAvatarUrl(model);
        // Same choice as in the selectable row: a valid URL shows the loaded avatar, anything else
        // shows the initials. Both views are toggled so that recycled holders stay consistent.
        if (StringUtil.isValidUrl(avatarUrl)) {
            initialsTv.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(context).load(avatarUrl).into(ivAvatar);
        } else {
            ivAvatar.setVisibility(View.GONE);
            initialsTv.setVisibility(View.VISIBLE);
            initialsTv.setText(initials);
        }
        nameTv.setText(title);
    }

    /**
     * Receives the adapter position of the entry whose remove icon was tapped.
     */
    interface OnRemoveClickListener {
        void onRemoveClick(int adapterPosition);
    }
}
