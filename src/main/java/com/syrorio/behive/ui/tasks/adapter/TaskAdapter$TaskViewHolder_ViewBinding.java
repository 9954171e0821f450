/*
 * Connects each view field of a task row holder to the matching child of the row's root view, and
 * clears those fields again on unbind. The constructor looks up twelve views by id, casting eleven
 * to their declared widget types and keeping one as a plain View. unbind drops the holder
 * reference before nulling the fields, so a second call fails instead of running again.
 */
package com.syrorio.behive.ui.tasks.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class TaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private TaskAdapter.TaskViewHolder target;

  @UiThread
  public TaskAdapter$TaskViewHolder_ViewBinding(TaskAdapter.TaskViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when source has no view with the id
    // or the view has another type, so the row layout must contain every id used here.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.completeHider = Utils.findRequiredViewAsType(source, R.id.complete_hider, "field 'completeHider'", FrameLayout.class);
    target.usersContainer = Utils.findRequiredViewAsType(source, R.id.users_container, "field 'usersContainer'", LinearLayout.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.priorityTv = Utils.findRequiredViewAsType(source, R.id.priority_tv, "field 'priorityTv'", TextView.class);
    target.unassignedTv = Utils.findRequiredViewAsType(source, R.id.unassigned_tv, "field 'unassignedTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // Looked up without a type check, so a view of any widget class with this id is accepted.
    target.leftView = Utils.findRequiredView(source, R.id.left_v, "field 'leftView'");
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'locationIcon'", ImageView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachment_icon, "field 'attachmentIcon'", ImageView.class);
    target.userCountLeft = Utils.findRequiredViewAsType(source, R.id.users_count_left, "field 'userCountLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.TaskViewHolder target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that the guard above rejects any later call, even if
    // one of the assignments below were to fail.
    this.target = null;

    target.container = null;
    target.completeHider = null;
    target.usersContainer = null;
    target.descriptionTv = null;
    target.priorityTv = null;
    target.unassignedTv = null;
    target.dateTv = null;
    target.timeTv = null;
    target.leftView = null;
    target.locationIcon = null;
    target.attachmentIcon = null;
    target.userCountLeft = null;
  }
}
