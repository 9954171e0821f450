/*
 * Looks up the five views of a company row by id in the source view and stores them on the view
 * holder's fields. A lookup fails if a view is missing or has the wrong type. unbind clears those
 * fields and the kept holder reference, so a second unbind throws.
 */
package com.syrorio.behive.ui.maintabs.multiplecompanies;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class MultipleCompAdapter$MultipleCompViewHolder_ViewBinding implements Unbinder {
  private MultipleCompAdapter.MultipleCompViewHolder target;

  @UiThread
  public MultipleCompAdapter$MultipleCompViewHolder_ViewBinding(
      MultipleCompAdapter.MultipleCompViewHolder target, View source) {
    this.target = target;

    target.companyImg = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'companyImg'", ImageView.class);
    target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.badgeCount = Utils.findRequiredViewAsType(source, R.id.badge_count, "field 'badgeCount'", TextView.class);
    // The current-company marker is stored as a plain View, so no type check is made on it.
    target.currentCompanyMark = Utils.findRequiredView(source, R.id.current_company_mark, "field 'currentCompanyMark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleCompAdapter.MultipleCompViewHolder target = this.target;
    // A null target means unbind has already run; a repeat call is treated as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyImg = null;
    target.initialTv = null;
    target.companyName = null;
    target.badgeCount = null;
    target.currentCompanyMark = null;
  }
}
