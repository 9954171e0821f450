/*
 * ButterKnife binding that first lets the parent binding run, then looks up the fragment's six
 * views by id in the inflated layout and casts each one to its field type. A missing view makes
 * findRequiredViewAsType throw, naming the field. unbind clears the same fields and then the
 * parent's bindings.
 */
package com.syrorio.behive.ui.workspace.addmembers;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.ui.common.ItemSelectionFragment_ViewBinding;

public class AddMembersFragment_ViewBinding extends ItemSelectionFragment_ViewBinding {
  private AddMembersFragment target;

  @UiThread
  public AddMembersFragment_ViewBinding(AddMembersFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup passes the field description so a layout without that id fails with a message
    // naming the field.
    target.itemsView = Utils.findRequiredViewAsType(source, R.id.items_view, "field 'itemsView'", RecyclerView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all_layout, "field 'selectAll'", FrameLayout.class);
    target.noContactsTv = Utils.findRequiredViewAsType(source, R.id.no_matches_found_tv, "field 'noContactsTv'", TextView.class);
    target.noContactsIv = Utils.findRequiredViewAsType(source, R.id.no_workspace_iv, "field 'noContactsIv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddMembersFragment target = this.target;
    // A second unbind fails here, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsView = null;
    target.selectAll = null;
    target.noContactsTv = null;
    target.noContactsIv = null;
    target.title = null;
    target.container = null;

    super.unbind();
  }
}
