/*
 * Binds the row views of a workspace list item to the fields of
 * AddWorkspaceAdapter.WorkspaceViewHolder, finding each view by id in the inflated row, and clears
 * those fields again in unbind. The avatar, name and initial views must exist or the lookup
 * throws. The check image and frame layout may be absent from the layout and then stay null.
 * unbind may run only once per binding.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces.adapter;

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

public class AddWorkspaceAdapter$WorkspaceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private AddWorkspaceAdapter.WorkspaceViewHolder target;

  @UiThread
  public AddWorkspaceAdapter$WorkspaceViewHolder_ViewBinding(AddWorkspaceAdapter.WorkspaceViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: Butter Knife throws if avatar_img is missing from the row or is not a
    // CircleImageView.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'circleView'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.firstCharTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'firstCharTv'", TextView.class);
    // Optional lookups leave the field null when the id is not in the layout, which is why the
    // holder marks these two fields @Nullable.
    target.checkImg = Utils.findOptionalViewAsType(source, R.id.check_img, "field 'checkImg'", AppCompatImageView.class);
    target.frameLayout = Utils.findOptionalViewAsType(source, R.id.itemFl, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkspaceAdapter.WorkspaceViewHolder target = this.target;
    // A repeated unbind fails loudly here rather than silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleView = null;
    target.nameTv = null;
    target.firstCharTv = null;
    target.checkImg = null;
    target.frameLayout = null;
  }
}
