/*
 * Binds views from a fragment's inflated layout into UserProfileFragment's fields and wires their
 * click handlers. The constructor looks up each view by id in source and casts it to the field's
 * widget type. For six of those views it also installs a DebouncingOnClickListener that forwards
 * the click to a fragment method, and it keeps each of those six views in a field of its own.
 * unbind nulls every bound field, detaches the six listeners and marks the binding as cleared, so
 * a second unbind throws.
 */
package com.syrorio.behive.ui.managemembers.userprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, where null means the bindings have already been
   * cleared.
   */
  private UserProfileFragment target;

  /**
   * Each number-named field keeps one view that received a click listener, so unbind can detach it
   * later.
   */
  private View view2131296898;

  private View view2131297175;

  private View view2131296906;

  private View view2131297287;

  private View view2131297296;

  private View view2131296425;

  @UiThread
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout lacks the id, and its error message uses the quoted
    // description to name the field.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    // A single lookup serves both the field and the click binding. castView then checks the view's
    // type for the field.
    view = Utils.findRequiredView(source, R.id.menu, "field 'deleteBt' and method 'onDeleteClicked'");
    target.deleteBt = Utils.castView(view, R.id.menu, "field 'deleteBt'", ImageView.class);
    view2131296898 = view;
    // Clicks that arrive in quick succession are dropped, so onDeleteClicked does not run twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    target.fullNameTv = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullNameTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
    target.userProfile = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'userProfile'", TextView.class);
    target.workspaceTv = Utils.findRequiredViewAsType(source, R.id.workspace_tv, "field 'workspaceTv'", TextView.class);
    target.workspaceFl = Utils.findRequiredViewAsType(source, R.id.add_workspace_fl, "field 'workspaceFl'", FrameLayout.class);
    target.roleFl = Utils.findRequiredViewAsType(source, R.id.role_fl, "field 'roleFl'", FrameLayout.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_workspace_img, "field 'addImg'", ImageView.class);
    target.editRoleImg = Utils.findRequiredViewAsType(source, R.id.edit_role_img, "field 'editRoleImg'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.star_img, "field 'starImg' and method 'onFavoriteClicked'");
    target.starImg = Utils.castView(view, R.id.star_img, "field 'starImg'", Button.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    target.favProgress = Utils.findRequiredViewAsType(source, R.id.fav_progress, "field 'favProgress'", ProgressBar.class);
    // The message, voice-call and video-call views all route to the same onViewClicked. The
    // clicked view is passed in, and it is the only thing that tells the three apart.
    view = Utils.findRequiredView(source, R.id.message_img, "field 'openChatButton' and method 'onViewClicked'");
    target.openChatButton = Utils.castView(view, R.id.message_img, "field 'openChatButton'", Button.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_call_img, "field 'voiceCallButton' and method 'onViewClicked'");
    target.voiceCallButton = Utils.castView(view, R.id.voice_call_img, "field 'voiceCallButton'", Button.class);
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_call_img, "field 'videoCallButton' and method 'onViewClicked'");
    target.videoCallButton = Utils.castView(view, R.id.video_call_img, "field 'videoCallButton'", Button.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addProgress = Utils.findRequiredViewAsType(source, R.id.add_progress, "field 'addProgress'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.shapeRipple = Utils.findRequiredViewAsType(source, R.id.circular_ripple, "field 'shapeRipple'", ShapeRipple.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.pttButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'pttButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'backButton' and method 'onBackClicked'");
    // There is no cast here, so the field takes the view as a plain View.
    target.backButton = view;
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.favorite_tv, "field 'favoriteTv'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // Because target was nulled on the first call, a repeated unbind fails here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any other cleanup runs.
    this.target = null;

    // Nulling every bound field leaves the fragment holding no references to views from this
    // layout after unbinding.
    target.avatarImg = null;
    target.deleteBt = null;
    target.fullNameTv = null;
    target.usernameTv = null;
    target.initialTv = null;
    target.emailTv = null;
    target.phoneTv = null;
    target.roleTv = null;
    target.userProfile = null;
    target.workspaceTv = null;
    target.workspaceFl = null;
    target.roleFl = null;
    target.addImg = null;
    target.editRoleImg = null;
    target.loadingView = null;
    target.starImg = null;
    target.favProgress = null;
    target.openChatButton = null;
    target.voiceCallButton = null;
    target.videoCallButton = null;
    target.addProgress = null;
    target.content = null;
    target.shapeRipple = null;
    target.timer = null;
    target.pttButton = null;
    target.backButton = null;
    target.favoriteTv = null;

    // The anonymous listeners captured the constructor's final target parameter. Nulling
    // this.target alone would still let clicks reach the fragment, so each listener is removed
    // explicitly.
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
