/*
 * Connects CreateOrJoinFragment to its inflated layout. The constructor looks up the sign-in,
 * version and account views by id and stores them in the fragment's fields. It also wires
 * debounced click listeners from the sign-in, join and create views to the fragment's handlers.
 * unbind reverses this by nulling the fields and removing the listeners, and it may run only once
 * per binding.
 */
package com.syrorio.behive.ui.authorization.createorjoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class CreateOrJoinFragment_ViewBinding implements Unbinder {
  private CreateOrJoinFragment target;

  private View signInView;

  private View joinView;

  private View createView;

  @UiThread
  public CreateOrJoinFragment_ViewBinding(final CreateOrJoinFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.sign_in_bt, "field 'signInTv' and method 'onSignInClicked'");
    target.signInTv = Utils.castView(view, R.id.sign_in_bt, "field 'signInTv'", TextView.class);
    signInView = view;
    // Debouncing drops rapid repeat taps, so one click triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
    target.appVersionTv = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'appVersionTv'", TextView.class);
    target.alreadyHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_already_have_an_account, "field 'alreadyHaveAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_bt, "method 'onJoinClicked'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_bt, "method 'onCreateClicked'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrJoinFragment target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInTv = null;
    target.appVersionTv = null;
    target.alreadyHaveAccount = null;

    signInView.setOnClickListener(null);
    signInView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
