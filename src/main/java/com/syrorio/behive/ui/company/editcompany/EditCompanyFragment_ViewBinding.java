/*
 * Connects the fragment's layout views to its fields and click handlers, and later disconnects
 * them. The constructor looks up each required view in the inflated layout, assigns the fragment
 * field, and for clickable views installs a listener that calls the matching fragment method. The
 * name field also gets a text watcher that calls onCompNameChanged. Each view that received a
 * listener is kept in a field so unbind can remove that listener before nulling the fields on both
 * objects.
 */
package com.syrorio.behive.ui.company.editcompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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
import com.syrorio.behive.common.widget.statusline.CustomSaveButtonView;

public class EditCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings were already released.
   */
  private EditCompanyFragment target;

  /**
   * Holds the name field, so unbind can remove both its click listener and its text watcher.
   */
  private View view2131296529;

  /**
   * The watcher is kept because removeTextChangedListener needs the same object that was added.
   */
  private TextWatcher view2131296529TextWatcher;

  private View view2131297103;

  private View view2131296551;

  private View view2131296425;

  private View view2131296528;

  @UiThread
  public EditCompanyFragment_ViewBinding(final EditCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field and methods that needed the view.
    view = Utils.findRequiredView(source, R.id.comp_name_et, "field 'compNameEt', method 'onCompNameClicked', and method 'onCompNameChanged'");
    target.compNameEt = Utils.castView(view, R.id.comp_name_et, "field 'compNameEt'", EditText.class);
    view2131296529 = view;
    // A DebouncingOnClickListener ignores a click that arrives right after another one, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompNameClicked();
      }
    });
    view2131296529TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCompNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296529TextWatcher);
    // Views without handlers are only looked up and cast into their fields.
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.companyImg = Utils.findRequiredViewAsType(source, R.id.comp_img, "field 'companyImg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.compNameTi = Utils.findRequiredViewAsType(source, R.id.comp_name_ti, "field 'compNameTi'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.save_button_view, "field 'saveButtonView' and method 'onSaveClicked'");
    target.saveButtonView = Utils.castView(view, R.id.save_button_view, "field 'saveButtonView'", CustomSaveButtonView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // The container, back and image-frame views have no field in the fragment; they are kept here
    // only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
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
    view = Utils.findRequiredView(source, R.id.comp_img_fl, "method 'onCompImgClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompImgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyFragment target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the fragment no longer holds views from the destroyed layout.
    target.compNameEt = null;
    target.initialTv = null;
    target.companyImg = null;
    target.progressBar = null;
    target.compNameTi = null;
    target.saveButtonView = null;

    // The listeners are also removed from the views, since each listener holds the fragment
    // through target.
    view2131296529.setOnClickListener(null);
    ((TextView) view2131296529).removeTextChangedListener(view2131296529TextWatcher);
    view2131296529TextWatcher = null;
    view2131296529 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
