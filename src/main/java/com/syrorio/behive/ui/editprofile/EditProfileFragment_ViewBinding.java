/*
 * Connects EditProfileFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the matching fragment field, and attaches click listeners that forward to the
 * fragment's handler methods. unbind undoes all of this. The view references held in this object's
 * own fields exist only so unbind can remove those listeners later.
 */
package com.syrorio.behive.ui.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.hbb20.CountryCodePicker;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null value is how a second unbind call is detected.
   */
  private EditProfileFragment target;

  /**
   * Clickable views kept only for unbind. back, container and picker_arrow_down have handler
   * methods but no fragment field.
   */
  private View avatarView;
  private View firstNameView;
  private View lastNameView;
  private View phoneNumberView;
  private View saveView;
  private View backView;
  private View container;
  private View arrowView;

  /**
   * source is the root of the inflated layout. findRequiredView throws when an id is missing, and
   * the description string names the field or method in that error.
   */
  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatarImg' and method 'onAvatarClicked'");
    // castView throws when the view found is not of the expected class.
    target.avatarImg = Utils.castView(view, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    avatarView = view;
    // The debouncing listener ignores a click that arrives before the previous bound click has
    // been released on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    target.uploadPic = Utils.findRequiredViewAsType(source, R.id.upload_pic, "field 'uploadPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.first_name_et, "field 'firstNameEt' and method 'onFirstNameClicked'");
    target.firstNameEt = Utils.castView(view, R.id.first_name_et, "field 'firstNameEt'", EditText.class);
    firstNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstNameClicked();
      }
    });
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
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.lastNameTi = Utils.findRequiredViewAsType(source, R.id.last_name_ti, "field 'lastNameTi'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_number_et, "field 'phoneNumberEt' and method 'onPhoneNumberClicked'");
    target.phoneNumberEt = Utils.castView(view, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberClicked();
      }
    });
    target.phoneCodePicker = Utils.findRequiredViewAsType(source, R.id.phone_code_tv, "field 'phoneCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'saveTv' and method 'onSaveClicked'");
    target.saveTv = Utils.castView(view, R.id.save, "field 'saveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // The next three views bind only click handlers, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_arrow_down, "method 'onArrowClick'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // Calling unbind twice throws instead of failing later on the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field, so the fragment no longer holds the old view hierarchy.
    target.avatarImg = null;
    target.uploadPic = null;
    target.firstNameEt = null;
    target.firstNameTi = null;
    target.lastNameEt = null;
    target.initialTv = null;
    target.lastNameTi = null;
    target.phoneNumberEt = null;
    target.phoneCodePicker = null;
    target.saveTv = null;

    // Detaches the listeners, so the views stop calling into the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    firstNameView.setOnClickListener(null);
    firstNameView = null;
    lastNameView.setOnClickListener(null);
    lastNameView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    container.setOnClickListener(null);
    container = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
