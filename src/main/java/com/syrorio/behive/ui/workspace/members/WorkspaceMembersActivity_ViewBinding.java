/*
 * ButterKnife view binding for the activity: the constructor looks up four views by id in a root
 * view, by default the window's decor view, and assigns them to the annotated fields, and unbind
 * clears them. Each lookup is required and typed, so a missing id or wrong view class fails at
 * bind time.
 */
package com.syrorio.behive.ui.workspace.members;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.ui.widget.SearchView;

public class WorkspaceMembersActivity_ViewBinding implements Unbinder {
  private WorkspaceMembersActivity target;

  /**
   * Uses the decor view as the root, so the layout must already be set when binding runs.
   */
  @UiThread
  public WorkspaceMembersActivity_ViewBinding(WorkspaceMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkspaceMembersActivity_ViewBinding(WorkspaceMembersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root view; the field description is used in
    // that error message.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
    target.membersList = Utils.findRequiredViewAsType(source, R.id.workspace_members, "field 'membersList'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.noMatchesFound = Utils.findRequiredViewAsType(source, R.id.no_matches_found_tv, "field 'noMatchesFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkspaceMembersActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding stops holding
    // the activity.
    this.target = null;

    target.loadingView = null;
    target.membersList = null;
    target.searchView = null;
    target.noMatchesFound = null;
  }
}
