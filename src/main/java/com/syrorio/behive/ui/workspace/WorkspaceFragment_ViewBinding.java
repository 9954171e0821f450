/*
 * Binds the fragment's five view fields to views found by id under the given root, and sets them
 * back to null on unbind. The constructor needs the inflated layout: findRequiredViewAsType throws
 * when an id is missing or has the wrong type, and the message names the field.
 */
package com.syrorio.behive.ui.workspace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.ui.widget.SearchView;

public class WorkspaceFragment_ViewBinding implements Unbinder {
  private WorkspaceFragment target;

  @UiThread
  public WorkspaceFragment_ViewBinding(WorkspaceFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noMessageTv = Utils.findRequiredViewAsType(source, R.id.no_message_tv, "field 'noMessageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkspaceFragment target = this.target;
    // Only one unbind is allowed per binding. target is cleared first, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view hierarchy. Code that
    // reads them after this point sees null until the next binding.
    target.searchView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.noMessageTv = null;
  }
}
