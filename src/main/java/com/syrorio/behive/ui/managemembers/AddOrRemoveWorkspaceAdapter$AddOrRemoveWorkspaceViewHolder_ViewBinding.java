/*
 * Binds the four views of an add-or-remove workspace row by id onto the holder's fields, after the
 * parent workspace binding has done its own lookups. unbind clears these fields and then delegates
 * to the parent. A missing view or one of the wrong type fails the lookup.
 */
package com.syrorio.behive.ui.managemembers;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.ui.managemembers.addworkspaces.adapter.AddWorkspaceAdapter$WorkspaceViewHolder_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddOrRemoveWorkspaceAdapter$AddOrRemoveWorkspaceViewHolder_ViewBinding extends AddWorkspaceAdapter$WorkspaceViewHolder_ViewBinding {
  private AddOrRemoveWorkspaceAdapter.AddOrRemoveWorkspaceViewHolder target;

  @UiThread
  public AddOrRemoveWorkspaceAdapter$AddOrRemoveWorkspaceViewHolder_ViewBinding(
      AddOrRemoveWorkspaceAdapter.AddOrRemoveWorkspaceViewHolder target, View source) {
    // The parent binding runs first, so its fields are set before these four.
    super(target, source);

    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.clearWorkspace = Utils.findRequiredViewAsType(source, R.id.clear_workspace, "field 'clearWorkspace'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddOrRemoveWorkspaceAdapter.AddOrRemoveWorkspaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameTv = null;
    target.initialTv = null;
    target.clearWorkspace = null;

    // The parent is unbound last, after this class's fields are cleared; a repeat unbind throws
    // above and never reaches it.
    super.unbind();
  }
}
