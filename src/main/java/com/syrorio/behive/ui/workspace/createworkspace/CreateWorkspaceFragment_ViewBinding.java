/*
 * Binds the create-workspace fragment's views by id and routes their clicks and text changes to
 * fragment methods, then undoes all of it in unbind. The constructor looks up each required view
 * in the inflated source view, stores it in the fragment's field, and attaches a click listener or
 * text watcher that calls the matching fragment method. The constructor must run on the UI thread
 * before the fragment reads its view fields. unbind must be called once after that to null those
 * fields and detach every listener.
 */
package com.syrorio.behive.ui.workspace.createworkspace;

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

public class CreateWorkspaceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a null value means the bindings are already
   * cleared.
   */
  private CreateWorkspaceFragment target;

  /**
   * These references let unbind detach listeners after the fragment's own fields are nulled; back,
   * container and avatar_fl have no fragment field, so they are reachable only here.
   */
  private View createBtView;
  private View nameEtView;
  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher nameEtTextWatcher;
  private View initialsEtView;
  private TextWatcher initialsEtTextWatcher;
  private View addMemberView;
  private View backView;
  private View containerView;
  private View avatarFlView;

  @UiThread
  public CreateWorkspaceFragment_ViewBinding(final CreateWorkspaceFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener, so every block
    // must reassign it before use.
    View view;
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    target.createBtContainer = Utils.findRequiredViewAsType(source, R.id.create_bt_container, "field 'createBtContainer'", RelativeLayout.class);
    // The description string is what Butter Knife puts in its error if the id is missing from the
    // layout, so a layout without create_bt fails here rather than later.
    view = Utils.findRequiredView(source, R.id.create_bt, "field 'createBt' and method 'onCreateClicked'");
    target.createBt = Utils.castView(view, R.id.create_bt, "field 'createBt'", Button.class);
    createBtView = view;
    // Butter Knife's debouncing listener drops quick repeat clicks, so a double tap on create
    // calls onCreateClicked once instead of starting two creations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // name_et carries three bindings at once: the field, a click handler and a text watcher.
    view = Utils.findRequiredView(source, R.id.name_et, "field 'nameEt', method 'onNameEmailClicked', and method 'onNameTextChanged'");
    target.nameEt = Utils.castView(view, R.id.name_et, "field 'nameEt'", EditText.class);
    nameEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameEmailClicked();
      }
    });
    // Only onTextChanged forwards anything, and it passes the new text; the before and after
    // callbacks are left empty.
    nameEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameEtTextWatcher);
    // The method name onnInitialsClicked is used exactly as the fragment declares it; renaming
    // either side breaks compilation here.
    view = Utils.findRequiredView(source, R.id.initials_et, "field 'initialsEt', method 'onnInitialsClicked', and method 'onInitialTextChanged'");
    target.initialsEt = Utils.castView(view, R.id.initials_et, "field 'initialsEt'", EditText.class);
    initialsEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onnInitialsClicked();
      }
    });
    // Unlike the name watcher, this one passes no text, so onInitialTextChanged must read
    // initialsEt itself.
    initialsEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInitialTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(initialsEtTextWatcher);
    // These views only get fields and no listeners, so unbind only has to null them.
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.initialsTi = Utils.findRequiredViewAsType(source, R.id.initials_ti, "field 'initialsTi'", TextInputLayout.class);
    target.nameTi = Utils.findRequiredViewAsType(source, R.id.name_ti, "field 'nameTi'", TextInputLayout.class);
    target.uploadPic = Utils.findRequiredViewAsType(source, R.id.upload_pic, "field 'uploadPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_add_members, "field 'addMember' and method 'onAddMemberClicked'");
    target.addMember = Utils.castView(view, R.id.et_add_members, "field 'addMember'", EditText.class);
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMemberClicked();
      }
    });
    // back, container and avatar_fl bind only a click method, so the fragment has no field for
    // them.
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
    avatarFlView = view;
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
    CreateWorkspaceFragment target = this.target;
    // A second call throws instead of silently succeeding, because target was already nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the state check above stays correct even if a
    // later step throws.
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds the old view tree.
    target.avatarImg = null;
    target.createBtContainer = null;
    target.createBt = null;
    target.progressBar = null;
    target.nameEt = null;
    target.initialsEt = null;
    target.membersCountTv = null;
    target.initialsTi = null;
    target.nameTi = null;
    target.uploadPic = null;
    target.addMember = null;

    // Each listener is set to null because the anonymous listeners capture the fragment and would
    // keep it reachable through the views.
    createBtView.setOnClickListener(null);
    createBtView = null;
    nameEtView.setOnClickListener(null);
    ((TextView) nameEtView).removeTextChangedListener(nameEtTextWatcher);
    nameEtTextWatcher = null;
    nameEtView = null;
    initialsEtView.setOnClickListener(null);
    ((TextView) initialsEtView).removeTextChangedListener(initialsEtTextWatcher);
    initialsEtTextWatcher = null;
    initialsEtView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    backView.setOnClickListener(null);
    backView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    avatarFlView.setOnClickListener(null);
    avatarFlView = null;
  }
}
