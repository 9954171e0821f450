/*
 * Connects InvitationDetailsActivity to its layout. The constructor finds each required view in
 * the source, assigns the activity's seven view fields, and attaches debouncing click listeners
 * that call the activity's handlers, keeping each clicked view. unbind reverses all of it by
 * nulling the fields and removing every listener, and it throws if called twice.
 */
package com.syrorio.behive.ui.managemembers.invitationsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class InvitationDetailsActivity_ViewBinding implements Unbinder {
  private InvitationDetailsActivity target;

  /**
   * Each of these fields holds a view that got a click listener; they are kept only so unbind can
   * remove those listeners.
   */
  private View view2131297279;

  private View view2131296503;

  private View view2131296425;

  private View view2131296890;

  private View view2131296889;

  private View view2131296469;

  private View view2131297072;

  @UiThread
  public InvitationDetailsActivity_ViewBinding(InvitationDetailsActivity target) {
    // Searches from the window's decor view, so setContentView must run first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationDetailsActivity_ViewBinding(final InvitationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // user_role is both a bound field and a click target, so one lookup serves the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.user_role, "field 'userRole' and method 'onUserRoleClick'");
    target.userRole = Utils.castView(view, R.id.user_role, "field 'userRole'", TextView.class);
    view2131297279 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs; workspace
    // taps also pass through isClickAllowed on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserRoleClick();
      }
    });
    target.workspaceTv = Utils.findRequiredViewAsType(source, R.id.workspace_tv, "field 'workspaceTv'", TextView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'loadingBar'", ProgressBar.class);
    target.contentLoadingBar = Utils.findRequiredViewAsType(source, R.id.content_loading, "field 'contentLoadingBar'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.actionButtonsLayout = Utils.findRequiredViewAsType(source, R.id.action_buttons_layout, "field 'actionButtonsLayout'", ViewGroup.class);
    // choose_user_layout and user_role both lead to onUserRoleClick, and both views open the role
    // dialog.
    view = Utils.findRequiredView(source, R.id.choose_user_layout, "method 'onUserRoleClick'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserRoleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_workspaces, "method 'onManageWorkspacesClick'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageWorkspacesClick();
      }
    });
    // manage_fl repeats the manage_workspaces handler, so both views open the same workspace
    // picker.
    view = Utils.findRequiredView(source, R.id.manage_fl, "method 'onManageWorkspacesClick'");
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageWorkspacesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_invitation, "method 'onCancelInvitationClick'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelInvitationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_invitation, "method 'onResendButtonClick'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationDetailsActivity target = this.target;
    // target is null after the first unbind, which blocks a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.userRole = null;
    target.workspaceTv = null;
    target.loadingBar = null;
    target.contentLoadingBar = null;
    target.content = null;
    target.actionButtonsLayout = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer hold a reference to it.
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
  }
}
