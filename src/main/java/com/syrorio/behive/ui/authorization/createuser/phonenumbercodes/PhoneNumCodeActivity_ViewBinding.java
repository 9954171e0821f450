/*
 * Connects the activity's views once its layout is set. The constructor finds recyclerView and the
 * back view under the given root and sends back-view clicks to onBackClicked. unbind undoes both
 * and may run only once.
 */
package com.syrorio.behive.ui.authorization.createuser.phonenumbercodes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class PhoneNumCodeActivity_ViewBinding implements Unbinder {
  private PhoneNumCodeActivity target;

  private View view2131296425;

  @UiThread
  public PhoneNumCodeActivity_ViewBinding(PhoneNumCodeActivity target) {
    // The search root defaults to the window's decor view, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumCodeActivity_ViewBinding(final PhoneNumCodeActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no view with this id or if that view is not a RecyclerView.
    // The string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    // The back view is kept so unbind can detach its listener later.
    view2131296425 = view;
    // The debouncing listener collapses rapid repeated taps into one call, so onBackClicked does
    // not fire several times in a burst.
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
    PhoneNumCodeActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the click handler's reference to the activity.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
