/*
 * Binds the nine view fields of a workspace row holder to views found by id under the given root
 * view, and clears them again in unbind. The constructor must run before the holder reads any of
 * these fields, and unbind can run only once per binding object.
 */
package com.syrorio.behive.ui.workspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * {@code com.syrorio.behive.ui.workspace.adapter.WorkspaceAdapter$WorkspaceViewHolder} view binding
 * class.
 *
 * @see WorkspaceAdapter.WorkspaceViewHolder
 */
public class WorkspaceAdapter$WorkspaceViewHolder_ViewBinding implements Unbinder {

  /**
   * Held so unbind can reach the same holder; null after unbind, which is how a second unbind call
   * is detected.
   */
  private WorkspaceAdapter.WorkspaceViewHolder target;

  @UiThread
  public WorkspaceAdapter$WorkspaceViewHolder_ViewBinding(WorkspaceAdapter.WorkspaceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing under the root or the
    // view has a different type, so a layout change shows up when the row is created, not at first
    // use.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.firstCharTv = Utils.findRequiredViewAsType(source, R.id.first_char_tv, "field 'firstCharTv'", TextView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.favoriteWorkspace = Utils.findRequiredViewAsType(source, R.id.favorite_workspace_iv, "field 'favoriteWorkspace'", ImageView.class);
    target.mutedWorkspace = Utils.findRequiredViewAsType(source, R.id.muted_workspace, "field 'mutedWorkspace'", ImageView.class);
    target.menuOptions = Utils.findRequiredViewAsType(source, R.id.menu_options, "field 'menuOptions'", ImageView.class);
    // The divider is only recolored, so it is looked up as a plain View with no type check.
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkspaceAdapter.WorkspaceViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleView = null;
    target.nameTv = null;
    target.firstCharTv = null;
    target.membersCountTv = null;
    target.frame = null;
    target.favoriteWorkspace = null;
    target.mutedWorkspace = null;
    target.menuOptions = null;
    target.dividerLine = null;
  }
}
