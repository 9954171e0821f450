/*
 * Assigns LikesFragment's recycler view and progress bar from the given root view when
 * constructed, and sets both back to null on unbind. A second unbind throws, because the first one
 * has already dropped the target reference.
 */
package com.syrorio.behive.ui.like_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

/**
 * Binds the likers list and its progress bar.
 */
public class LikesFragment_ViewBinding implements Unbinder {
  private LikesFragment target;

  @UiThread
  public LikesFragment_ViewBinding(LikesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any repeated unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
