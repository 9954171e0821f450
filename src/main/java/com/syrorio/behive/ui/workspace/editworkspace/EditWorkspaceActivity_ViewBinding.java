/*
 * Connects EditWorkspaceActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required id under the given root view, casts and assigns the fields,
 * and attaches debounced click listeners and text watchers that call the activity's methods; the
 * one-argument form uses the window's decor view as the root. unbind undoes all of this: it nulls
 * the activity's view fields and detaches every listener it attached. It may run only once.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class EditWorkspaceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private EditWorkspaceActivity target;

  /**
   * Views with listeners are kept so unbind can detach them. The watchers are kept because
   * removeTextChangedListener needs the same instance that was added.
   */
  private View nameEtView;
  private TextWatcher nameEtTextWatcher;
  private View initialsEtView;
  private TextWatcher initialsEtTextWatcher;
  private View saveBtnView;
  private View backView;
  private View containerView;
  private View avatarView;

  @UiThread
  public EditWorkspaceActivity_ViewBinding(EditWorkspaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkspaceActivity_ViewBinding(final EditWorkspaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that message.
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", TextInputLayout.class);
    target.initialsInput = Utils.findRequiredViewAsType(source, R.id.initial_input, "field 'initialsInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.name_et, "field 'etName', method 'onNameClick', and method 'onEmailTextChanged'");
    target.etName = Utils.castView(view, R.id.name_et, "field 'etName'", EditText.class);
    nameEtView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap normally calls
    // onNameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    // Only onTextChanged forwards to the activity; the changed range arguments are dropped.
    nameEtTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(nameEtTextWatcher);
    // Same wiring for initials. Both fields share onEmailTextChanged, so editing either one clears
    // both error states.
    view = Utils.findRequiredView(source, R.id.initials_et, "field 'etInitials', method 'onInitialsClick', and method 'onEmailTextChanged'");
    target.etInitials = Utils.castView(view, R.id.initials_et, "field 'etInitials'", EditText.class);
    initialsEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInitialsClick();
      }
    });
    initialsEtTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(initialsEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveButton' and method 'onSaveClick'");
    target.saveButton = Utils.castView(view, R.id.btn_save, "field 'saveButton'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    target.uploadPic = Utils.findRequiredViewAsType(source, R.id.upload_pic, "field 'uploadPic'", ImageView.class);
    target.saveBtnContainer = Utils.findRequiredViewAsType(source, R.id.save_bt_container, "field 'saveBtnContainer'", RelativeLayout.class);
    // back, container and avatar_fl have handlers but no fields, so only their views are kept, for
    // unbind.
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
    view = Utils.findRequiredView(source, R.id.avatar_fl, "method 'onAvatarClicked'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWorkspaceActivity target = this.target;
    // A second unbind throws instead of running again over already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameInput = null;
    target.initialsInput = null;
    target.etName = null;
    target.etInitials = null;
    target.saveButton = null;
    target.progressBar = null;
    target.avatarImg = null;
    target.uploadPic = null;
    target.saveBtnContainer = null;

    // Detaching the listener and watcher stops taps and text changes from reaching the released
    // activity.
    nameEtView.setOnClickListener(null);
    ((TextView) nameEtView).removeTextChangedListener(nameEtTextWatcher);
    nameEtTextWatcher = null;
    nameEtView = null;
    initialsEtView.setOnClickListener(null);
    ((TextView) initialsEtView).removeTextChangedListener(initialsEtTextWatcher);
    initialsEtTextWatcher = null;
    initialsEtView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
