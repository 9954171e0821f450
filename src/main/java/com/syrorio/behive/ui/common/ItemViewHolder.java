/*
 * Draws one selectable row. It asks the ItemSelectionDataAdapter for the model's title, initials
 * and avatar URL, then shows either an avatar loaded by Glide or the initials, plus the title and
 * a check indicator. The selection state comes from the caller through bind(model, isSelected).
 * The one-argument bind inherited from BaseViewHolder does nothing, so callers must use the
 * two-argument form.
 */
package com.syrorio.behive.ui.common;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseViewHolder;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemViewHolder<T> extends BaseViewHolder<T> {

    /**
     * Fixed when the holder is built; it decides whether the check image is shown at all.
     */
    private boolean multipleSelectionEnabled;
    private ItemSelectionDataAdapter<T> itemDataAdapter;

    @BindView(R.id.avatar_img)
    CircleImageView circleView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.initial_tv)
    TextView firstCharTv;
    /**
     * This view may be missing from the row layout, so setCheckboxState returns early when it is
     * null.
     */
    @Nullable
    @BindView(R.id.check_img)
    AppCompatImageView checkImg;
    @Nullable
    @BindView(R.id.itemFl)
    FrameLayout frameLayout;

    public ItemViewHolder(View view, boolean multipleSelectionEnabled,
                          ItemSelectionDataAdapter<T> itemDataAdapter) {
        super(view);
        this.multipleSelectionEnabled = multipleSelectionEnabled;
        this.itemDataAdapter = itemDataAdapter;
    }

    @Override
    public void bind(T model) {
        //do nothing
    }

    /**
     * Each branch sets the visibility of both the avatar and the initials views, because a
     * recycled holder may still show the state left by the other branch.
     */
    public void bind(T model, boolean isSelected) {
        final String title = itemDataAdapter.getItemTitle(model);
        String initials = itemDataAdapter.getItemInitials(model);
        String avatarUrl = itemDataAdapter.getItemAvatarUrl(model);
        // If the URL is null or not valid, the initials branch runs and no image is loaded.
        if (StringUtil.isValidUrl(avatarUrl)) {
            firstCharTv.setVisibility(View.GONE);
            circleView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(avatarUrl)
                    .into(circleView);
        } else {
            circleView.setVisibility(View.GONE);
            firstCharTv.setVisibility(View.VISIBLE);
            firstCharTv.setText(initials);
        }
        nameTv.setText(title);
        setCheckboxState(isSelected);
    }

    /**
     * Can be called by itself to refresh only the check mark without rebinding the text or avatar.
     * With multiple selection off, the image is hidden whatever the value of isSelected.
     */
    public void setCheckboxState(boolean isSelected) {
        if (checkImg == null) {
            return;
        }
        if (multipleSelectionEnabled) {
            checkImg.setVisibility(View.VISIBLE);
            if (isSelected) {
                checkImg.setImageResource(R.drawable.alerts_complete);
            } else {
                checkImg.setImageResource(R.drawable.circle);
            }
        } else {
            checkImg.setVisibility(View.GONE);
        }
    }
}
