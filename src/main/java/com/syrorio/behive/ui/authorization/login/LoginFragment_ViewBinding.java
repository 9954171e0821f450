/*
 * Connects LoginFragment's view fields and its click and text handlers to the views of its layout,
 * and undoes this in unbind. The constructor looks up each required id in source, casts it into
 * the fragment's field and sets debouncing click listeners that call the fragment's handler
 * methods. The password field also gets a text watcher that forwards every change. unbind nulls
 * the fragment's view fields, then detaches the listeners from the views kept here, and can run
 * once only.
 */
package com.syrorio.behive.ui.authorization.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CheckableImageButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.CustomTextInputLayout;
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Views that got listeners are kept here, apart from the fragment's fields, so unbind can still
   * detach them after those fields are nulled.
   */
  private View passToggleView;

  private View passEtView;
  /**
   * Kept because removeTextChangedListener needs this exact watcher instance.
   */
  private TextWatcher passEtTextWatcher;

  private View forgotPasswordView;

  private View nextButtonView;

  private View containerView;

  private View backView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong type throws here, and the message names
    // the field or method involved.
    target.passTi = Utils.findRequiredViewAsType(source, R.id.password_ti, "field 'passTi'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.pass_toggle, "field 'passToggleImg' and method 'onToggleClicked'");
    target.passToggleImg = Utils.castView(view, R.id.pass_toggle, "field 'passToggleImg'", CheckableImageButton.class);
    passToggleView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // next main-thread pass, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleClicked();
      }
    });
    // pass_et carries three bindings: the field, a click handler and a text-change handler.
    view = Utils.findRequiredView(source, R.id.pass_et, "field 'passEt', method 'onPasswordClicked', and method 'onPasswordChanged'");
    target.passEt = Utils.castView(view, R.id.pass_et, "field 'passEt'", EditText.class);
    passEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClicked();
      }
    });
    passEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards anything, because the before and after callbacks are empty.
        target.onPasswordChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "field 'forgotPasswordTv' and method 'onForgotClicked'");
    target.forgotPasswordTv = Utils.castView(view, R.id.forgot_password_tv, "field 'forgotPasswordTv'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button_view, "field 'nextButtonView' and method 'onNextClicked'");
    target.nextButtonView = Utils.castView(view, R.id.next_button_view, "field 'nextButtonView'", CustomNextButtonView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // container and back have no field in the fragment, only click handlers, so the views kept
    // here are the only references to them.
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passTi = null;
    target.passToggleImg = null;
    target.passEt = null;
    target.forgotPasswordTv = null;
    target.nextButtonView = null;
    target.progressBar = null;

    passToggleView.setOnClickListener(null);
    passToggleView = null;
    // The password field loses both its click listener and the saved text watcher.
    passEtView.setOnClickListener(null);
    ((TextView) passEtView).removeTextChangedListener(passEtTextWatcher);
    passEtTextWatcher = null;
    passEtView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    // This is the binding's own saved nextButtonView, not the fragment field nulled above.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
