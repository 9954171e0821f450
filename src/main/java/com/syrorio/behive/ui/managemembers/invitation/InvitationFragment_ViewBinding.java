/*
 * Binds and unbinds the fragment's five view fields. The constructor looks each id up under the
 * inflated root and casts it to the field's type, failing if the view is absent or of another
 * type. The quoted field name goes into that error message. Binding must happen before
 * onViewCreated touches refreshLayout and recyclerView.
 */
package com.syrorio.behive.ui.managemembers.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  @UiThread
  public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noInvitationsIv = Utils.findRequiredViewAsType(source, R.id.no_invitations_iv, "field 'noInvitationsIv'", ImageView.class);
    target.noInvitationsTv = Utils.findRequiredViewAsType(source, R.id.invite_text, "field 'noInvitationsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to these views after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.noInvitationsIv = null;
    target.noInvitationsTv = null;
  }
}
