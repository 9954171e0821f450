/*
 * Connects CreateCompFragment to its inflated layout. The constructor looks up each required view,
 * stores five of them in the fragment's fields, and attaches click listeners and a text watcher
 * that call the fragment's annotated methods. Views that carry listeners are also kept here, so
 * unbind can detach every listener and then clear the fragment's fields. A missing view, or one of
 * the wrong type, fails while the constructor runs.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.CustomTextInputLayout;

public class CreateCompFragment_ViewBinding implements Unbinder {
  private CreateCompFragment target;

  private View compNameView;
  private TextWatcher compNameTextWatcher;
  private View createBtView;
  private View compImgView;
  private View backView;
  private View containerView;

  @UiThread
  public CreateCompFragment_ViewBinding(final CreateCompFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.comp_name_et, "field 'compNameEt', method 'onCompNameClicked', and method 'onTextChange'");
    target.compNameEt = Utils.castView(view, R.id.comp_name_et, "field 'compNameEt'", EditText.class);
    compNameView = view;
    // Debouncing listeners ignore a repeat click that arrives before they re-enable themselves, so
    // rapid taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompNameClicked();
      }
    });
    // Only onTextChanged forwards to the fragment; the watcher is kept in a field because removing
    // it needs the same instance.
    compNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(compNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.create_bt, "field 'createBt' and method 'onCreateClicked'");
    target.createBt = Utils.castView(view, R.id.create_bt, "field 'createBt'", ImageView.class);
    createBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.comp_img, "field 'companyImg' and method 'onCompImgClicked'");
    target.companyImg = Utils.castView(view, R.id.comp_img, "field 'companyImg'", ImageView.class);
    compImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompImgClicked();
      }
    });
    // Views with no handlers are looked up and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.compNameTi = Utils.findRequiredViewAsType(source, R.id.comp_name_ti, "field 'compNameTi'", CustomTextInputLayout.class);
    // Back and container have handlers but no fragment field, so only the local reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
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
    CreateCompFragment target = this.target;
    // A second unbind throws, because target is cleared first and checked on entry.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compNameEt = null;
    target.createBt = null;
    target.companyImg = null;
    target.progressBar = null;
    target.compNameTi = null;

    // Listeners are removed through the stored views, not through the fragment's fields, which
    // were nulled just above.
    compNameView.setOnClickListener(null);
    ((TextView) compNameView).removeTextChangedListener(compNameTextWatcher);
    compNameTextWatcher = null;
    compNameView = null;
    createBtView.setOnClickListener(null);
    createBtView = null;
    compImgView.setOnClickListener(null);
    compImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
