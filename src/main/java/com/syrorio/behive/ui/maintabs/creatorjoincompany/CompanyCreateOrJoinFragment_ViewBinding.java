/*
 * Connects the fragment's three buttons to its click methods. The constructor looks up each view
 * by id in the inflated source view, keeps a reference to it, and sets a listener that calls
 * onJoinClicked, onCreateClicked or onBackClicked. unbind reverses this by clearing the target and
 * every listener.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class CompanyCreateOrJoinFragment_ViewBinding implements Unbinder {
  private CompanyCreateOrJoinFragment target;

  private View view2131296827;

  private View view2131296567;

  private View view2131296425;

  @UiThread
  public CompanyCreateOrJoinFragment_ViewBinding(final CompanyCreateOrJoinFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the method in its
    // message, so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.join_bt, "method 'onJoinClicked'");
    view2131296827 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap on Join opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_bt, "method 'onCreateClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view2131296425 = view;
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
    // A second unbind throws rather than doing nothing; target is cleared first so any later call
    // sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops clicks from reaching the fragment, and nulling the fields drops
    // the held views.
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
