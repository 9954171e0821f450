/*
 * Binds SplashActivity's logo, no-connection text and progress views by id at construction, and
 * unbind clears them. The single-argument constructor searches the window's decor view;
 * findRequiredViewAsType fails when an id is absent or has the wrong type.
 */
package com.syrorio.behive.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.noInternetConnectionTv = Utils.findRequiredViewAsType(source, R.id.tv_no_internet_connection, "field 'noInternetConnectionTv'", TextView.class);
    target.noInternetConnectionProgress = Utils.findRequiredViewAsType(source, R.id.progress_connection_state_changed, "field 'noInternetConnectionProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The first call nulls target, so a second unbind throws; each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.noInternetConnectionTv = null;
    target.noInternetConnectionProgress = null;
  }
}
