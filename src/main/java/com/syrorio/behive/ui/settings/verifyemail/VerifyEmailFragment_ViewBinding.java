/*
 * Connects VerifyEmailFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches click and text listeners that call the
 * fragment's handlers. Each view that has a listener is also kept in a field here so unbind can
 * detach it. unbind reverses all of this and may be called only once.
 */
package com.syrorio.behive.ui.settings.verifyemail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class VerifyEmailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; unbind treats null as meaning the bindings
   * are already cleared.
   */
  private VerifyEmailFragment target;

  private View view7f0900c7;

  private View view7f090138;

  private View view7f09016a;

  /**
   * Kept because removeTextChangedListener needs the same TextWatcher instance that was added.
   */
  private TextWatcher view7f09016aTextWatcher;

  private View view7f090181;

  private View view7f09023a;

  @UiThread
  public VerifyEmailFragment_ViewBinding(final VerifyEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'addEmailClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    view7f0900c7 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls addEmailClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmailClicked();
      }
    });
    // The resend text is both a bound field and a click target, and each tap goes to resend.
    view = Utils.findRequiredView(source, R.id.tv_resend_resend, "field 'tvResend' and method 'resend'");
    target.tvResend = Utils.castView(view, R.id.tv_resend_resend, "field 'tvResend'", TextView.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.resendLayout = Utils.findRequiredViewAsType(source, R.id.resend_layout, "field 'resendLayout'", LinearLayout.class);
    target.tvVerifiedState = Utils.findRequiredViewAsType(source, R.id.tv_verified_state, "field 'tvVerifiedState'", TextView.class);
    // The email field gets both a click handler and a text watcher, so its description lists one
    // field and two methods.
    view = Utils.findRequiredView(source, R.id.ed_email, "field 'edEmail', method 'onEmailClick', and method 'onTextChanged'");
    target.edEmail = Utils.castView(view, R.id.ed_email, "field 'edEmail'", TextInputEditText.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view7f09016aTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only this callback forwards to the fragment, so every text change, whether typed or set
        // in code, runs onTextChanged.
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09016aTextWatcher);
    // Views with no handlers are only found and cast, so unbind only needs to null these fields.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'emailInputLayout'", TextInputLayout.class);
    target.addEmailContainer = Utils.findRequiredViewAsType(source, R.id.add_email_container, "field 'addEmailContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that passes the clicked view on to the fragment.
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    view7f09023a = view;
    // Any tap on the container forwards to onContainerClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyEmailFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views once its view hierarchy is
    // destroyed.
    target.btnAction = null;
    target.tvResend = null;
    target.resendLayout = null;
    target.tvVerifiedState = null;
    target.edEmail = null;
    target.progress = null;
    target.emailInputLayout = null;
    target.addEmailContainer = null;

    // Every listener set in the constructor is removed before its view reference is dropped.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f09016a.setOnClickListener(null);
    ((TextView) view7f09016a).removeTextChangedListener(view7f09016aTextWatcher);
    view7f09016aTextWatcher = null;
    view7f09016a = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
