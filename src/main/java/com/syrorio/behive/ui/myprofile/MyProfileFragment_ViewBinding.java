/*
 * Connects the profile fragment to its inflated layout. The constructor finds each required view
 * by id, casts it into the fragment's fields, and attaches click listeners that forward to the
 * fragment's handlers. The four clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears the fragment's fields and these listeners, and may run only once per
 * binding.
 */
package com.syrorio.behive.ui.myprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private MyProfileFragment target;

  private View changePasswordView;

  private View editView;

  private View emailView;

  /**
   * The back view has no field on the fragment, so this reference is the only one kept for
   * removing its listener.
   */
  private View backView;

  @UiThread
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. Its message names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onPasswordClick'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", Button.class);
    changePasswordView = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'editProfile' and method 'onEditClick'");
    target.editProfile = Utils.castView(view, R.id.edit, "field 'editProfile'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_tv, "field 'emailTv' and method 'onEmailClick'");
    target.emailTv = Utils.castView(view, R.id.email_tv, "field 'emailTv'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    // The back view is only clicked and never stored on the fragment, so its description names
    // just the method.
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
    MyProfileFragment target = this.target;
    // Clearing target right after this check is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePassword = null;
    target.editProfile = null;
    target.fullName = null;
    target.userName = null;
    target.initialTv = null;
    target.roleTv = null;
    target.phoneTv = null;
    target.emailTv = null;
    target.avatarImg = null;

    // Removing the listeners drops their hold on the fragment, since each anonymous listener
    // captures target.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    editView.setOnClickListener(null);
    editView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
