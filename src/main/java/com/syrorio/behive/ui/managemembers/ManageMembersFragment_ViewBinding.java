/*
 * Binds the fragment's ViewPager and TabLayout by id from the inflated view, failing if either is
 * missing or has the wrong type. unbind clears both fields.
 */
package com.syrorio.behive.ui.managemembers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class ManageMembersFragment_ViewBinding implements Unbinder {
  private ManageMembersFragment target;

  @UiThread
  public ManageMembersFragment_ViewBinding(ManageMembersFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageMembersFragment target = this.target;
    // The stored target is nulled before the fields are cleared, so a repeat unbind is caught here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
