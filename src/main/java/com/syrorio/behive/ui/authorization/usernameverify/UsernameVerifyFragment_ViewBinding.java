/*
 * ButterKnife binding for the fragment. The constructor finds each view by id in source and
 * assigns the fragment's view fields. It then attaches debounced click listeners and a text
 * watcher that forward to the fragment's annotated methods. It keeps every view that got a
 * listener so that unbind can detach it. unbind nulls the fragment's fields and listeners and may
 * run only once.
 */
package com.syrorio.behive.ui.authorization.usernameverify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;

public class UsernameVerifyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is what makes a second unbind throw.
   */
  private UsernameVerifyFragment target;

  /**
   * These fields are kept only so unbind can remove the listeners attached in the constructor.
   */
  private View emailEtView;
  private TextWatcher emailEtTextWatcher;
  private View loginButtonView;
  private View containerView;
  private View backView;

  @UiThread
  public UsernameVerifyFragment_ViewBinding(final UsernameVerifyFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing. The description string names
    // every member bound to the view, so the message shows what failed.
    view = Utils.findRequiredView(source, R.id.email_et, "field 'emailEt', method 'onEmailClicked', and method 'onEmailTextChanged'");
    target.emailEt = Utils.castView(view, R.id.email_et, "field 'emailEt'", EditText.class);
    emailEtView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onEmailClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    // Only onTextChanged forwards, passing the full current text. The instance is stored because
    // removeTextChangedListener needs the same object.
    emailEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailEtTextWatcher);
    target.emailTi = Utils.findRequiredViewAsType(source, R.id.email_ti, "field 'emailTi'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // The next button is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.next_button_view, "field 'nextButtonView' and method 'onLoginClicked'");
    target.nextButtonView = Utils.castView(view, R.id.next_button_view, "field 'nextButtonView'", CustomNextButtonView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    // The container and back views have no fields; they are looked up only to attach click
    // handlers.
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
    UsernameVerifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call fails at the guard above
    // before it touches views that are already nulled.
    this.target = null;

    target.emailEt = null;
    target.emailTi = null;
    target.progressBar = null;
    target.nextButtonView = null;

    emailEtView.setOnClickListener(null);
    ((TextView) emailEtView).removeTextChangedListener(emailEtTextWatcher);
    emailEtTextWatcher = null;
    emailEtView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
