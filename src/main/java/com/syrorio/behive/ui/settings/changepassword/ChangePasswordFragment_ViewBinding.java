/*
 * Connects ChangePasswordFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches click listeners and text watchers
 * that call the fragment's handlers; unbind undoes all of it. The binding keeps its own references
 * to every view that got a listener and to each watcher, so unbind can detach exactly those
 * objects. The constructor must run on the UI thread with a view holding every id, and unbind may
 * run only once.
 */
package com.syrorio.behive.ui.settings.changepassword;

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

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target marks the binding as already
   * cleared.
   */
  private ChangePasswordFragment target;

  /**
   * Kept so unbind can still reach the views after the fragment's own fields have been set to
   * null.
   */
  private View saveBtView;
  private View oldPassView;
  private TextWatcher oldPassTextWatcher;
  private View newPassView;
  private TextWatcher newPassTextWatcher;
  private View confPassView;
  private TextWatcher confPassTextWatcher;
  private View backView;
  private View containerView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and methods the view serves, for that error message.
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'saveBt' and method 'onSaveClick'");
    target.saveBt = Utils.castView(view, R.id.save_bt, "field 'saveBt'", TextView.class);
    saveBtView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on save reaches onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.old_pass_et, "field 'oldPassEt', method 'onOldPassClick', and method 'onOldPassTextChanged'");
    target.oldPassEt = Utils.castView(view, R.id.old_pass_et, "field 'oldPassEt'", EditText.class);
    oldPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOldPassClick();
      }
    });
    // Only onTextChanged forwards to the fragment. The watcher is kept in a field because
    // removeTextChangedListener needs the same instance.
    oldPassTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onOldPassTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(oldPassTextWatcher);
    // Views that only need a field, with no listener, are looked up and cast in one call.
    target.oldPassTi = Utils.findRequiredViewAsType(source, R.id.old_pass_ti, "field 'oldPassTi'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.new_pass_et, "field 'newPassEt', method 'onNewPassClick', and method 'onNewPassTextChanged'");
    target.newPassEt = Utils.castView(view, R.id.new_pass_et, "field 'newPassEt'", EditText.class);
    newPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPassClick();
      }
    });
    newPassTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNewPassTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPassTextWatcher);
    // The confirm field routes to the same onNewPassTextChanged as the new-password field.
    view = Utils.findRequiredView(source, R.id.conf_pass_et, "field 'confPassEt', method 'onConfPassClick', and method 'onNewPassTextChanged'");
    target.confPassEt = Utils.castView(view, R.id.conf_pass_et, "field 'confPassEt'", EditText.class);
    confPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfPassClick();
      }
    });
    // This watcher and the new-password watcher both end in the presenter's handleNewTextChanged.
    confPassTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNewPassTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(confPassTextWatcher);
    target.confPassTi = Utils.findRequiredViewAsType(source, R.id.conf_pass_ti, "field 'confPassTi'", TextInputLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // back and container are bound for clicks only, so no fragment field receives them and unbind
    // only has their listeners to remove.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    containerView = view;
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
    ChangePasswordFragment target = this.target;
    // A second unbind fails at once instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first, so fragment code that runs later sees null views;
    // ChangePasswordFragment.back checks for that.
    target.saveBt = null;
    target.oldPassEt = null;
    target.oldPassTi = null;
    target.newPassEt = null;
    target.confPassEt = null;
    target.confPassTi = null;
    target.progress = null;

    // Listeners and watchers are detached so the views stop calling into the fragment, and then
    // the binding's own references are dropped.
    saveBtView.setOnClickListener(null);
    saveBtView = null;
    oldPassView.setOnClickListener(null);
    ((TextView) oldPassView).removeTextChangedListener(oldPassTextWatcher);
    oldPassTextWatcher = null;
    oldPassView = null;
    newPassView.setOnClickListener(null);
    ((TextView) newPassView).removeTextChangedListener(newPassTextWatcher);
    newPassTextWatcher = null;
    newPassView = null;
    confPassView.setOnClickListener(null);
    ((TextView) confPassView).removeTextChangedListener(confPassTextWatcher);
    confPassTextWatcher = null;
    confPassView = null;
    backView.setOnClickListener(null);
    backView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
