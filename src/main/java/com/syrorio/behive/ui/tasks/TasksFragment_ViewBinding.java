/*
 * Binds the tasks fragment's view fields to views in the inflated layout using ButterKnife, and
 * wires the cancel button's click to onCancelQuickAddClick. The constructor fills every field and
 * keeps the cancel view. unbind reverses this by nulling the fields and removing the click
 * listener, and it may run only once per binding.
 */
package com.syrorio.behive.ui.tasks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class TasksFragment_ViewBinding implements Unbinder {
  private TasksFragment target;

  private View cancelQuickAddView;

  @UiThread
  public TasksFragment_ViewBinding(final TasksFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with the id is missing or is of another type, so a
    // layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noTasksContainer = Utils.findRequiredViewAsType(source, R.id.no_tasks_container, "field 'noTasksContainer'", LinearLayout.class);
    target.noTasksTv = Utils.findRequiredViewAsType(source, R.id.no_tasks_tv, "field 'noTasksTv'", TextView.class);
    // The cancel view is found once and used three ways: cast into the field, kept for unbind, and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.cancel_quick_add, "field 'cancelQuickAdd' and method 'onCancelQuickAddClick'");
    target.cancelQuickAdd = Utils.castView(view, R.id.cancel_quick_add, "field 'cancelQuickAdd'", ImageButton.class);
    cancelQuickAddView = view;
    // The debouncing listener ignores clicks that arrive right after a handled one, so a double
    // tap clears the quick-add box only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelQuickAddClick();
      }
    });
    target.descriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'descriptionEt'", EditText.class);
    target.descriptionCv = Utils.findRequiredViewAsType(source, R.id.description_cv, "field 'descriptionCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksFragment target = this.target;
    // A second unbind throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.noTasksContainer = null;
    target.noTasksTv = null;
    target.cancelQuickAdd = null;
    target.descriptionEt = null;
    target.descriptionCv = null;

    // Removing the listener drops the view's reference, through the listener, to the fragment.
    cancelQuickAddView.setOnClickListener(null);
    cancelQuickAddView = null;
  }
}
