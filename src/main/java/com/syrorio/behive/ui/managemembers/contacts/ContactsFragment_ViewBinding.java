/*
 * Binds ContactsFragment's six view fields to views found by id in an inflated layout, and clears
 * them again. The constructor looks each view up in source; the description string is used in the
 * error raised when a required view is missing or has another type. unbind nulls every field and
 * forgets the target.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.ui.widget.SearchView;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  @UiThread
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noContactsIv = Utils.findRequiredViewAsType(source, R.id.no_contacts_iv, "field 'noContactsIv'", ImageView.class);
    target.noContactsTv = Utils.findRequiredViewAsType(source, R.id.no_contacts_tv, "field 'noContactsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null, so callbacks that touch them must not run
    // until the layout is bound again.
    target.searchView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.noContactsIv = null;
    target.noContactsTv = null;
  }
}
