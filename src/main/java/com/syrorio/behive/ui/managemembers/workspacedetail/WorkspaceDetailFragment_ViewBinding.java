/*
 * Connects WorkspaceDetailFragment's layout to its fields and click handlers using ButterKnife.
 * The constructor finds each view in the inflated source, stores the typed views into the
 * fragment's fields, and attaches a debouncing listener that calls the matching handler; unbind
 * undoes all of it. Each clickable view is also kept in a field here, so unbind can detach
 * listeners even from views the fragment holds no field for (leave, call, delete, safety, back).
 */
package com.syrorio.behive.ui.managemembers.workspacedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class WorkspaceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private WorkspaceDetailFragment target;

  private View muteClickView;

  private View favoriteClickView;

  private View editClickView;

  private View membersClickView;

  private View leaveClickView;

  private View callClickView;

  private View deleteClickView;

  private View safetyClickView;

  private View backClickView;

  @UiThread
  public WorkspaceDetailFragment_ViewBinding(final WorkspaceDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a ProgressBar; the quoted
    // text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'progressBar'", ProgressBar.class);
    // The description names both the field and the method, so an error for a missing view shows
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.action_mute, "field 'mute' and method 'onMuteWorkspaceClick'");
    target.mute = Utils.castView(view, R.id.action_mute, "field 'mute'", Button.class);
    muteClickView = view;
    // The debouncing listener drops taps that come in quick succession, so a rapid double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMuteWorkspaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_favorite, "field 'favorite' and method 'onFavoriteWorkspaceClick'");
    target.favorite = Utils.castView(view, R.id.action_favorite, "field 'favorite'", Button.class);
    favoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteWorkspaceClick();
      }
    });
    // Stored only for setUserMode to hide; no click handler is attached.
    target.leaveOrdelete = Utils.findRequiredViewAsType(source, R.id.leave_or_delete_layout, "field 'leaveOrdelete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_edit, "field 'edit' and method 'onEditWorkspaceClick'");
    target.edit = Utils.castView(view, R.id.action_edit, "field 'edit'", Button.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditWorkspaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_members, "field 'members' and method 'onShowMembersClick'");
    target.members = Utils.castView(view, R.id.action_members, "field 'members'", Button.class);
    membersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMembersClick();
      }
    });
    target.favProgress = Utils.findRequiredViewAsType(source, R.id.fav_progress, "field 'favProgress'", ProgressBar.class);
    target.muteProgress = Utils.findRequiredViewAsType(source, R.id.mute_progress, "field 'muteProgress'", ProgressBar.class);
    // This view has no fragment field, so this binder's own reference is the only one unbind can
    // use to detach its listener.
    view = Utils.findRequiredView(source, R.id.action_leave, "method 'onLeaveWorkspaceClick'");
    leaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaveWorkspaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_call, "method 'onCallClick'");
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_delete, "method 'onDeleteWorkspaceClick'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteWorkspaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_safety, "method 'onSafetySettingsClick'");
    safetyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetySettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backClickView = view;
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
    WorkspaceDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the fragment holds no views once they are destroyed.
    target.progressBar = null;
    target.mute = null;
    target.favorite = null;
    target.leaveOrdelete = null;
    target.edit = null;
    target.members = null;
    target.favProgress = null;
    target.muteProgress = null;

    // Removing each listener drops its reference back to the fragment held through target.
    muteClickView.setOnClickListener(null);
    muteClickView = null;
    favoriteClickView.setOnClickListener(null);
    favoriteClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    membersClickView.setOnClickListener(null);
    membersClickView = null;
    leaveClickView.setOnClickListener(null);
    leaveClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    safetyClickView.setOnClickListener(null);
    safetyClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
