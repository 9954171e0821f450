/*
 * Connects UserLocationsActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up the two bound fields and the back button in the source view and wires a
 * debounced click to onBackClick. unbind reverses each of these steps.
 */
package com.syrorio.behive.ui.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class UserLocationsActivity_ViewBinding implements Unbinder {
  private UserLocationsActivity target;

  private View view7f0900a9;

  @UiThread
  public UserLocationsActivity_ViewBinding(UserLocationsActivity target) {
    // The activity's decor view is the search root for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLocationsActivity_ViewBinding(final UserLocationsActivity target, View source) {
    this.target = target;

    View view;
    target.locationInfoContainer = Utils.findRequiredViewAsType(source, R.id.user_location_info_container, "field 'locationInfoContainer'", LinearLayout.class);
    target.userLocationMissingMessage = Utils.findRequiredViewAsType(source, R.id.user_location_missing_message, "field 'userLocationMissingMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view7f0900a9 = view;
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
    UserLocationsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationInfoContainer = null;
    target.userLocationMissingMessage = null;

    // The listener is removed so the button no longer calls into the activity.
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
  }
}
