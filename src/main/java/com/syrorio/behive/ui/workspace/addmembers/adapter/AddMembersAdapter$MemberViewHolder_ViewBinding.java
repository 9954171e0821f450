/*
 * Looks up the four avatar views of a member row in the row's view and stores them in the matching
 * fields of AddMembersAdapter.MemberViewHolder, after the parent binding has bound its own fields.
 * unbind clears them again and may run only once.
 */
package com.syrorio.behive.ui.workspace.addmembers.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.CircleView;
import com.syrorio.behive.ui.common.ItemViewHolder_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddMembersAdapter$MemberViewHolder_ViewBinding extends ItemViewHolder_ViewBinding {
  private AddMembersAdapter.MemberViewHolder target;

  @UiThread
  public AddMembersAdapter$MemberViewHolder_ViewBinding(AddMembersAdapter.MemberViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name in its message if the layout lacks that id or
    // holds a view of another type there.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleView.class);
    target.circleBorder = Utils.findRequiredViewAsType(source, R.id.circle_border, "field 'circleBorder'", CircleView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMembersAdapter.MemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind call fail at the check
    // above.
    this.target = null;

    target.indicator = null;
    target.circleBorder = null;
    target.avatarImg = null;
    target.initialTv = null;

    super.unbind();
  }
}
