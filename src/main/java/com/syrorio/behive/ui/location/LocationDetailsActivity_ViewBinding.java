/*
 * Wires the view with id back to LocationDetailsActivity.onBackClick and removes that listener on
 * unbind. The lookup needs the activity's content view to exist already.
 */
package com.syrorio.behive.ui.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class LocationDetailsActivity_ViewBinding implements Unbinder {
  private LocationDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131296425;

  @UiThread
  public LocationDetailsActivity_ViewBinding(LocationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationDetailsActivity_ViewBinding(final LocationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with id back exists; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; clearing target and the listener drops this object's references to
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
