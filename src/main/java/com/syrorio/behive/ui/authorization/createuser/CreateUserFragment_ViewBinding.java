/*
 * Binds the views of the create-user layout to CreateUserFragment's fields and routes their events
 * to its handlers. The constructor looks up each id in the inflated source view, assigns the
 * annotated fields, and attaches click listeners and one text watcher that call the fragment's
 * methods. Views that carry listeners are kept in fields so that unbind can detach them. unbind
 * must run once after the constructor: it clears the fragment's view fields and every listener,
 * and a second call throws.
 */
package com.syrorio.behive.ui.authorization.createuser;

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
import com.syrorio.behive.common.widget.CustomTextInputLayout;
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;
import com.hbb20.CountryCodePicker;

public class CreateUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CreateUserFragment target;

  private View avatarView;

  private View firstNameView;

  private View lastNameView;

  private View phoneNumberView;

  /**
   * Kept so that unbind can remove this same watcher instance from the phone field.
   */
  private TextWatcher phoneNumberTextWatcher;

  private View nextView;

  private View containerView;

  private View arrowDownView;

  private View backView;

  @UiThread
  public CreateUserFragment_ViewBinding(final CreateUserFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing from the layout, and castView fails
    // the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatarImg' and method 'onAvatarClicked'");
    target.avatarImg = Utils.castView(view, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    avatarView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable, posted
    // on the main thread after a click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_name_et, "field 'firstNameEt' and method 'onFirstNameClicked'");
    target.firstNameEt = Utils.castView(view, R.id.first_name_et, "field 'firstNameEt'", EditText.class);
    firstNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstNameClicked();
      }
    });
    // Fields with no handler are looked up and cast in one step.
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
    target.firstNameTi = Utils.findRequiredViewAsType(source, R.id.first_name_ti, "field 'firstNameTi'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.last_name_et, "field 'lastNameEt' and method 'onLastNameCliched'");
    target.lastNameEt = Utils.castView(view, R.id.last_name_et, "field 'lastNameEt'", EditText.class);
    lastNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastNameCliched();
      }
    });
    target.lastNameTi = Utils.findRequiredViewAsType(source, R.id.last_name_ti, "field 'lastNameTi'", TextInputLayout.class);
    // One lookup serves the phone field's assignment, its click handler and its text watcher.
    view = Utils.findRequiredView(source, R.id.phone_number_et, "field 'phoneNumberEt', method 'onPhoneNumberClicked', and method 'onPhoneNumChanged'");
    target.phoneNumberEt = Utils.castView(view, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberClicked();
      }
    });
    // Only onTextChanged forwards to the fragment, passing the current text; the before and after
    // callbacks do nothing.
    phoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneNumChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    target.phoneCodePicker = Utils.findRequiredViewAsType(source, R.id.phone_code_tv, "field 'phoneCodePicker'", CountryCodePicker.class);
    target.phoneNumberTi = Utils.findRequiredViewAsType(source, R.id.phone_number_ti, "field 'phoneNumberTi'", CustomTextInputLayout.class);
    // The next button calls onClicked, the shared validate-and-submit path.
    view = Utils.findRequiredView(source, R.id.next_button_view, "field 'nextButtonView' and method 'onClicked'");
    target.nextButtonView = Utils.castView(view, R.id.next_button_view, "field 'nextButtonView'", CustomNextButtonView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // container, arrow_down and back bind handlers only, with no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_down, "method 'onArrowClick'");
    arrowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowClick();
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
    CreateUserFragment target = this.target;
    // The target is cleared first, so a second unbind throws here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the fragment holds no views after its
    // layout is torn down.
    target.avatarImg = null;
    target.firstNameEt = null;
    target.errorTv = null;
    target.firstNameTi = null;
    target.lastNameEt = null;
    target.lastNameTi = null;
    target.phoneNumberEt = null;
    target.phoneCodePicker = null;
    target.phoneNumberTi = null;
    target.nextButtonView = null;
    target.progress = null;

    // Each stored view has its listener removed before its own reference is dropped.
    avatarView.setOnClickListener(null);
    avatarView = null;
    firstNameView.setOnClickListener(null);
    firstNameView = null;
    lastNameView.setOnClickListener(null);
    lastNameView = null;
    phoneNumberView.setOnClickListener(null);
    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
    phoneNumberTextWatcher = null;
    phoneNumberView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    arrowDownView.setOnClickListener(null);
    arrowDownView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
