/*
 * Fills ItemViewHolder's view fields from its row view and clears them on unbind. The avatar, name
 * and initials views are required. The check image and item frame are looked up optionally and
 * left null when the layout lacks them, which matches their @Nullable fields.
 */
package com.syrorio.behive.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemViewHolder_ViewBinding implements Unbinder {

    private ItemViewHolder target;

    @UiThread
    public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
        this.target = target;

        target.circleView = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'circleView'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.firstCharTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'firstCharTv'", TextView.class);
        // Optional lookups yield null instead of failing when the id is missing; this is why
        // ItemViewHolder.setCheckboxState checks checkImg for null.
        target.checkImg = Utils.findOptionalViewAsType(source, R.id.check_img, "field 'checkImg'", AppCompatImageView.class);
        target.frameLayout = Utils.findOptionalViewAsType(source, R.id.itemFl, "field 'frameLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ItemViewHolder target = this.target;
        // The target reference is the only record that the binding is still live, so unbinding
        // twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circleView = null;
        target.nameTv = null;
        target.firstCharTv = null;
        target.checkImg = null;
        target.frameLayout = null;
    }
}
