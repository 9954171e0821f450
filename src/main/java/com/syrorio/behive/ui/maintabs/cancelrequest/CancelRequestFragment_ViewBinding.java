/*
 * Connects the fragment's cancel-request button to onCancelRequestClicked. The constructor finds
 * the button in the inflated view, keeps a reference to it and installs a debouncing click
 * listener. unbind removes the listener and drops both references. A second unbind throws, because
 * a null target marks the bindings as already cleared.
 */
package com.syrorio.behive.ui.maintabs.cancelrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class CancelRequestFragment_ViewBinding implements Unbinder {
  private CancelRequestFragment target;

  private View view2131296471;

  @UiThread
  public CancelRequestFragment_ViewBinding(final CancelRequestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.cancel_request_bt_bt, "method 'onCancelRequestClicked'");
    view2131296471 = view;
    // Debouncing ignores rapid repeat taps, so a quick double tap opens one dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelRequestClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
