/*
 * Connects FilterFragment to its layout. The constructor looks up each view in source, assigns the
 * fragment's view fields and attaches debouncing click listeners. Each listener routes a tap to
 * the matching fragment handler, casting the clicked view to TextView where the handler expects
 * one. The two filter lists are built last, in the fixed order the fragment's index-based methods
 * rely on. unbind reverses all of this and may run only once per binding.
 */
package com.syrorio.behive.ui.tasks.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which turns a second unbind into an IllegalStateException.
   */
  private FilterFragment target;

  /**
   * Each View field in this run holds a view that received a click listener, so unbind can detach
   * that listener later.
   */
  private View view2131296394;

  private View view2131296500;

  private View view2131296511;

  private View view2131296425;

  private View view2131296621;

  private View view2131296393;

  private View view2131296985;

  private View view2131296979;

  private View view2131296978;

  private View view2131296504;

  private View view2131297146;

  private View view2131296406;

  private View view2131297263;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // One lookup serves both the fragment field and the click listener, so the same view object is
    // stored and listened to.
    view = Utils.findRequiredView(source, R.id.all_workspaces_tv, "field 'allWorkspacesTv' and method 'onWorkspaceFilterClicked'");
    target.allWorkspacesTv = Utils.castView(view, R.id.all_workspaces_tv, "field 'allWorkspacesTv'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked View into the TextView parameter the handler declares.
        target.onWorkspaceFilterClicked(Utils.castParam(p0, "doClick", 0, "onWorkspaceFilterClicked", 0, TextView.class));
      }
    });
    // line7 is kept as a plain View because the fragment only toggles its visibility.
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    view = Utils.findRequiredView(source, R.id.choose_assignee_tv, "field 'chooseAnAssigneeTv' and method 'chooseUserClicked'");
    target.chooseAnAssigneeTv = Utils.castView(view, R.id.choose_assignee_tv, "field 'chooseAnAssigneeTv'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_filters_tv, "field 'clearFiltersTv' and method 'onViewClicked'");
    target.clearFiltersTv = Utils.castView(view, R.id.clear_filters_tv, "field 'clearFiltersTv'", TextView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clear_filters_tv, back and done all go to onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.workspaceCountTv = Utils.findRequiredViewAsType(source, R.id.count_workspace_tv, "field 'workspaceCountTv'", TextView.class);
    target.userCountTv = Utils.findRequiredViewAsType(source, R.id.count_assignee_tv, "field 'userCountTv'", TextView.class);
    // back and done have no matching fragment fields, so their views are held only here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four task status rows share onTaskFilterClicked, which receives the tapped row as a
    // TextView.
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'onTaskFilterClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskFilterClicked(Utils.castParam(p0, "doClick", 0, "onTaskFilterClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.overdue_tv, "method 'onTaskFilterClicked'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskFilterClicked(Utils.castParam(p0, "doClick", 0, "onTaskFilterClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.only_incomplete_tv, "method 'onTaskFilterClicked'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskFilterClicked(Utils.castParam(p0, "doClick", 0, "onTaskFilterClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.only_complete_tv, "method 'onTaskFilterClicked'");
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskFilterClicked(Utils.castParam(p0, "doClick", 0, "onTaskFilterClicked", 0, TextView.class));
      }
    });
    // choose_workspace_tv has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.choose_workspace_tv, "method 'chooseWorkspaceClicked'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWorkspaceClicked();
      }
    });
    // The three assignee rows share onAssigneeFilterClicked, which branches on the id of the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.show_all_tv, "method 'onAssigneeFilterClicked'");
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssigneeFilterClicked(Utils.castParam(p0, "doClick", 0, "onAssigneeFilterClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.assigned_to_me_tv, "method 'onAssigneeFilterClicked'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssigneeFilterClicked(Utils.castParam(p0, "doClick", 0, "onAssigneeFilterClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.unassigned_tv, "method 'onAssigneeFilterClicked'");
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssigneeFilterClicked(Utils.castParam(p0, "doClick", 0, "onAssigneeFilterClicked", 0, TextView.class));
      }
    });
    // Each view is looked up again for the list, and the list order here sets the indices the
    // fragment uses, with 0 as all and 3 as only complete.
    target.listTaskFiltersTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'listTaskFiltersTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.overdue_tv, "field 'listTaskFiltersTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.only_incomplete_tv, "field 'listTaskFiltersTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.only_complete_tv, "field 'listTaskFiltersTvs'", TextView.class));
    // Index 0 is show all, 1 assigned to me and 2 unassigned, matching the fragment's
    // checkAssignee methods.
    target.listAssigneeFiltersTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.show_all_tv, "field 'listAssigneeFiltersTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.assigned_to_me_tv, "field 'listAssigneeFiltersTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.unassigned_tv, "field 'listAssigneeFiltersTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // A second call finds target already null and throws instead of touching views whose
    // references were dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is torn
    // down.
    target.container = null;
    target.allWorkspacesTv = null;
    target.line7 = null;
    target.chooseAnAssigneeTv = null;
    target.clearFiltersTv = null;
    target.workspaceCountTv = null;
    target.userCountTv = null;
    target.listTaskFiltersTvs = null;
    target.listAssigneeFiltersTvs = null;

    // Each anonymous listener captures the fragment, so removing it before dropping the reference
    // keeps the views from holding the fragment.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
  }
}
