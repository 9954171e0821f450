/*
 * Connects CreateCompanyFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and attaches click and text listeners that call
 * the fragment's handler methods. Every view that received a listener is also kept here so unbind
 * can detach it later. unbind nulls the fragment's view fields and removes every listener, and it
 * may run only once per binding.
 */
package com.syrorio.behive.ui.authorization.createcompany;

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
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;

public class CreateCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind is detected.
   */
  private CreateCompanyFragment target;

  /**
   * References kept only so unbind can remove the listeners attached to these views.
   */
  private View compNameEtView;
  private TextWatcher compNameEtTextWatcher;
  private View companyImgView;
  private View nextButtonView;
  private View containerView;
  private View backView;

  @UiThread
  public CreateCompanyFragment_ViewBinding(final CreateCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, so every view
    // bound here must exist.
    view = Utils.findRequiredView(source, R.id.comp_name_et, "field 'compNameEt', method 'onCompNameClicked', and method 'onEmailTextChanged'");
    target.compNameEt = Utils.castView(view, R.id.comp_name_et, "field 'compNameEt'", EditText.class);
    compNameEtView = view;
    // ButterKnife's debouncing listener ignores clicks that follow each other too quickly, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompNameClicked();
      }
    });
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing. The watcher
    // is kept so unbind can remove this exact instance.
    compNameEtTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(compNameEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.comp_img, "field 'companyImg' and method 'onCompImgClicked'");
    target.companyImg = Utils.castView(view, R.id.comp_img, "field 'companyImg'", ImageView.class);
    companyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompImgClicked();
      }
    });
    // These two views get no listener, so no extra reference to them is kept.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.compNameTi = Utils.findRequiredViewAsType(source, R.id.comp_name_ti, "field 'compNameTi'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.next_button_view, "field 'nextButtonView' and method 'onCreateClicked'");
    target.nextButtonView = Utils.castView(view, R.id.next_button_view, "field 'nextButtonView'", CustomNextButtonView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
    // The container and back views are not stored in fragment fields; they only receive click
    // listeners.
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
    CreateCompanyFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be freed while the fragment
    // instance lives on.
    target.compNameEt = null;
    target.companyImg = null;
    target.progressBar = null;
    target.compNameTi = null;
    target.nextButtonView = null;

    // Listeners are removed through the references saved here, which still work after the
    // fragment's own fields were nulled above.
    compNameEtView.setOnClickListener(null);
    ((TextView) compNameEtView).removeTextChangedListener(compNameEtTextWatcher);
    compNameEtTextWatcher = null;
    compNameEtView = null;
    companyImgView.setOnClickListener(null);
    companyImgView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
