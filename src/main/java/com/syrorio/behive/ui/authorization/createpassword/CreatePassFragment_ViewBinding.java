/*
 * Connects CreatePassFragment's views and handlers. The constructor looks up each required view by
 * id and writes it into the fragment's field. It attaches debounced click listeners that call the
 * matching @OnClick methods, plus a TextWatcher on the password field that forwards each change to
 * onPasswordChanged. Each view that carries a listener is kept in a field so unbind can detach it.
 * The layout and progress views have no listeners and are only assigned. unbind runs once: it
 * nulls target first, then clears all five view fields and removes every listener.
 */
package com.syrorio.behive.ui.authorization.createpassword;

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

public class CreatePassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the already-unbound check.
   */
  private CreatePassFragment target;

  private View view2131296993;
  private View view2131296992;
  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view2131296992TextWatcher;
  private View view2131296942;
  private View view2131296425;
  private View view2131296551;

  @UiThread
  public CreatePassFragment_ViewBinding(final CreatePassFragment target, View source) {
    this.target = target;

    View view;
    target.passTi = Utils.findRequiredViewAsType(source, R.id.password_ti, "field 'passTi'", CustomTextInputLayout.class);
    // The description string names the field and method, so a view missing from the layout fails
    // with a readable message.
    view = Utils.findRequiredView(source, R.id.pass_toggle, "field 'passToggleImg' and method 'onToggleClicked'");
    // castView checks that the found view really is a CheckableImageButton before it is stored.
    target.passToggleImg = Utils.castView(view, R.id.pass_toggle, "field 'passToggleImg'", CheckableImageButton.class);
    view2131296993 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not toggle
    // visibility twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleClicked();
      }
    });
    // The password field takes both a click listener and a text watcher, so it is looked up once
    // and used for both.
    view = Utils.findRequiredView(source, R.id.pass_et, "field 'passEt', method 'onPasswordClicked', and method 'onPasswordChanged'");
    target.passEt = Utils.castView(view, R.id.pass_et, "field 'passEt'", EditText.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClicked();
      }
    });
    view2131296992TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // p0 is the whole current text, not just the changed span, so the presenter always checks
        // the full password.
        target.onPasswordChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296992TextWatcher);
    // No listener is attached here, so this view is not tracked for unbind.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.next_button_view, "field 'nextButtonView' and method 'onNextClicked'");
    target.nextButtonView = Utils.castView(view, R.id.next_button_view, "field 'nextButtonView'", CustomNextButtonView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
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
    // Tapping the surrounding container hides the keyboard through onContainerClicked.
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    view2131296551 = view;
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
    CreatePassFragment target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not touch these fields after unbind, because each one is now null.
    target.passTi = null;
    target.passToggleImg = null;
    target.passEt = null;
    target.progressBar = null;
    target.nextButtonView = null;

    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    // Both listeners on the password field are removed before the reference is dropped.
    view2131296992.setOnClickListener(null);
    ((TextView) view2131296992).removeTextChangedListener(view2131296992TextWatcher);
    view2131296992TextWatcher = null;
    view2131296992 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
