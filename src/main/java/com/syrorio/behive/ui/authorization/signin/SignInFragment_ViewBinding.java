/*
 * Connects SignInFragment's layout to the fragment. The constructor finds the three text views by
 * id, stores them in the fragment's fields and attaches debounced click listeners that call
 * handleSignInClick and onSinUpClicked. unbind undoes all of this and may run only once; a second
 * call throws IllegalStateException.
 */
package com.syrorio.behive.ui.authorization.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  private View view2131297148;

  private View view2131297151;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the message string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'signInTv' and method 'handleSignInClick'");
    target.signInTv = Utils.castView(view, R.id.sign_in, "field 'signInTv'", TextView.class);
    view2131297148 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not advance the wizard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSignInClick();
      }
    });
    target.appVersionTv = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'appVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_up_bt, "field 'signUpTv' and method 'onSinUpClicked'");
    target.signUpTv = Utils.castView(view, R.id.sign_up_bt, "field 'signUpTv'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSinUpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInTv = null;
    target.appVersionTv = null;
    target.signUpTv = null;

    // Clearing the listeners drops the anonymous listeners' references to the fragment, so the
    // views stop keeping it reachable.
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
  }
}
