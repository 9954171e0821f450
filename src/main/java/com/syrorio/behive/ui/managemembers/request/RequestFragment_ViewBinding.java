/*
 * Binds RequestFragment's five view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor looks up each id and checks its type. unbind sets those
 * fields to null, so the fragment no longer holds the views once its view is gone. A binding can
 * be unbound only once.
 */
package com.syrorio.behive.ui.managemembers.request;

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

public class RequestFragment_ViewBinding implements Unbinder {
  private RequestFragment target;

  @UiThread
  public RequestFragment_ViewBinding(RequestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noJoinRequestIv = Utils.findRequiredViewAsType(source, R.id.no_join_request_iv, "field 'noJoinRequestIv'", ImageView.class);
    target.noRequestTv = Utils.findRequiredViewAsType(source, R.id.no_join_request_tv, "field 'noRequestTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.noJoinRequestIv = null;
    target.noRequestTv = null;
  }
}
