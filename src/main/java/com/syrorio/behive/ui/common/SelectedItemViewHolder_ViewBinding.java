/*
 * Fills SelectedItemViewHolder's remove, name, initials and avatar fields from its row view, and
 * sets them back to null on unbind. All four lookups are required, so a layout missing any of
 * these ids fails when the binding is created. Unbinding more than once throws.
 */
package com.syrorio.behive.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectedItemViewHolder_ViewBinding implements Unbinder {

    private SelectedItemViewHolder target;

    @UiThread
    public SelectedItemViewHolder_ViewBinding(SelectedItemViewHolder target, View source) {
        this.target = target;

        target.removeItem = Utils.findRequiredViewAsType(source, R.id.remove_item, "field 'removeItem'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.initialsTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialsTv'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'ivAvatar'", CircleImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectedItemViewHolder target = this.target;
        // Target is the only marker of a live binding, so a repeated unbind throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.removeItem = null;
        target.nameTv = null;
        target.initialsTv = null;
        target.ivAvatar = null;
    }
}
