/*
 * Connects SafetySettingsFragment to its inflated layout. The constructor looks up each required
 * view by id in source, stores the text views and the link holder in the fragment's fields, and
 * attaches debounced click listeners that call the fragment's click handlers. The clickable views
 * are also kept in this object's own fields, so unbind can remove their listeners later. unbind
 * may run only once, and it sets the fragment's view fields back to null.
 */
package com.syrorio.behive.ui.safety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class SafetySettingsFragment_ViewBinding implements Unbinder {
  private SafetySettingsFragment target;

  private View view2131297094;

  private View view2131296918;

  private View view2131296667;

  private View view2131297096;

  private View view2131296425;

  @UiThread
  public SafetySettingsFragment_ViewBinding(final SafetySettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.safe, "field 'safeState' and method 'onSafeClick'");
    target.safeState = Utils.castView(view, R.id.safe, "field 'safeState'", TextView.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.moderate_emergency, "field 'moderateEmergencyState' and method 'onModerateEmergencyClick'");
    target.moderateEmergencyState = Utils.castView(view, R.id.moderate_emergency, "field 'moderateEmergencyState'", TextView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModerateEmergencyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.extreme_emergency, "field 'extremeEmergencyCheck' and method 'onExtremeEmergencyClick'");
    target.extremeEmergencyCheck = Utils.castView(view, R.id.extreme_emergency, "field 'extremeEmergencyCheck'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtremeEmergencyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_dashboard_link, "field 'safetyDashboardLink' and method 'onSafetyDashboardLinkClick'");
    target.safetyDashboardLink = Utils.castView(view, R.id.safety_dashboard_link, "field 'safetyDashboardLink'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetyDashboardLinkClick();
      }
    });
    // The holder is looked up but gets no click listener; the fragment only changes its
    // visibility.
    target.safetyDashboardLinkHolder = Utils.findRequiredViewAsType(source, R.id.safety_dashboard_link_holder, "field 'safetyDashboardLinkHolder'", ViewGroup.class);
    // The back view gets only a click listener and no fragment field, as the fragment declares no
    // field for it.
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
    // Reading and then clearing target makes unbind one-shot: a second call finds null and throws
    // IllegalStateException.
    SafetySettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safeState = null;
    target.moderateEmergencyState = null;
    target.extremeEmergencyCheck = null;
    target.safetyDashboardLink = null;
    target.safetyDashboardLinkHolder = null;

    // Removing the listeners from the stored views drops their hold on the fragment, which each
    // anonymous listener captures through the final target parameter.
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
