/*
 * Butter Knife binding for ResetPasswordFragment. The constructor looks up each annotated id in
 * the inflated layout, assigns the three view fields and attaches click and text listeners that
 * call the fragment's handler methods; unbind undoes exactly that. Views that carry listeners are
 * kept in fields so unbind can detach them without looking them up again. The constructor runs on
 * the UI thread and needs a layout that contains every id, and unbind may run only once.
 */
package com.syrorio.behive.ui.authorization.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.statusline.CustomTextButtonView;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ResetPasswordFragment target;

  private View view2131297281;

  private TextWatcher view2131297281TextWatcher;

  private View view2131297208;

  private View view2131296551;

  private View view2131296425;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The username view gets both a click handler and a text watcher. findRequiredView throws if
    // the id is absent, with the description naming the members that needed it.
    view = Utils.findRequiredView(source, R.id.username, "field 'username', method 'onEmailClicked', and method 'onUsernameChanged'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", EditText.class);
    view2131297281 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    // Kept in a field because removeTextChangedListener in unbind needs this same instance.
    view2131297281TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, passing the full current text to the fragment.
        target.onUsernameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297281TextWatcher);
    // emailTi has no listener, so its view is not kept for unbind.
    target.emailTi = Utils.findRequiredViewAsType(source, R.id.email_ti, "field 'emailTi'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.text_button_view, "field 'textButtonView' and method 'onSendInstructionsClick'");
    target.textButtonView = Utils.castView(view, R.id.text_button_view, "field 'textButtonView'", CustomTextButtonView.class);
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendInstructionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind fails at once instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references stops the fragment from holding on to the destroyed
    // view hierarchy.
    target.username = null;
    target.emailTi = null;
    target.textButtonView = null;

    // Listeners are detached before the stored views are dropped, so the views can no longer call
    // back into the fragment.
    view2131297281.setOnClickListener(null);
    ((TextView) view2131297281).removeTextChangedListener(view2131297281TextWatcher);
    view2131297281TextWatcher = null;
    view2131297281 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
