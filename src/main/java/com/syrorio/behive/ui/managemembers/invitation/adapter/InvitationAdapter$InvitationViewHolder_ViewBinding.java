/*
 * Wires an InvitationViewHolder to its row views: the constructor finds the email and role
 * TextViews in the given source view and assigns them to the holder's fields. unbind later clears
 * those fields and drops the holder reference, so it must come after the constructor and may run
 * only once.
 */
package com.syrorio.behive.ui.managemembers.invitation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class InvitationAdapter$InvitationViewHolder_ViewBinding implements Unbinder {
  private InvitationAdapter.InvitationViewHolder target;

  @UiThread
  public InvitationAdapter$InvitationViewHolder_ViewBinding(
      InvitationAdapter.InvitationViewHolder target, View source) {
    this.target = target;

    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.userRoleTv = Utils.findRequiredViewAsType(source, R.id.pending_user_role, "field 'userRoleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationAdapter.InvitationViewHolder target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTv = null;
    target.userRoleTv = null;
  }
}
