/*
 * Wires LikeCommentTabFragment to its layout: finds the pager and tab strip by id, stores them in
 * the fragment's fields, and sets a click listener on the back view that calls onBackClicked.
 * unbind reverses all of this and may run only once.
 */
package com.syrorio.behive.ui.like_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class LikeCommentTabFragment_ViewBinding implements Unbinder {
  private LikeCommentTabFragment target;

  /**
   * Keeps the back view so unbind can remove its listener later.
   */
  private View view2131296425;

  @UiThread
  public LikeCommentTabFragment_ViewBinding(final LikeCommentTabFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view2131296425 = view;
    // DebouncingOnClickListener ignores further taps until the first click has been handled, so a
    // double tap does not call onBackClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeCommentTabFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
