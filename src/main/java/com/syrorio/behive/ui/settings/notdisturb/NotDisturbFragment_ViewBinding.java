/*
 * Looks up the fragment's views in an inflated layout and wires them up: the switch is assigned to
 * pttSwitch, and a click on the back view calls onBackClick. unbind reverses both steps, and
 * calling it a second time throws IllegalStateException.
 */
package com.syrorio.behive.ui.settings.notdisturb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class NotDisturbFragment_ViewBinding implements Unbinder {
  private NotDisturbFragment target;

  private View view2131296425;

  @UiThread
  public NotDisturbFragment_ViewBinding(final NotDisturbFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, and the error message names the
    // field or method involved.
    target.pttSwitch = Utils.findRequiredViewAsType(source, R.id.ptt_switch, "field 'pttSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    // The back view is kept so that unbind can remove its click listener.
    view2131296425 = view;
    // The debouncing listener drops repeated clicks delivered in quick succession, so onBackClick
    // is not called several times for one burst of taps.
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
    NotDisturbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.pttSwitch = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
