/*
 * ButterKnife binding for JoinCompFragment. The constructor looks up each view in the inflated
 * layout and assigns the PIN field, error text, progress bar and next button to the fragment. It
 * also attaches click listeners that forward to the fragment's handlers. It keeps the clickable
 * views so unbind can detach their listeners and null the fragment's view fields; after that, the
 * binder cannot be used again.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.PinEditText;

public class JoinCompFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private JoinCompFragment target;

  private View pinView;

  private View nextBtView;

  private View backView;

  private View containerView;

  @UiThread
  public JoinCompFragment_ViewBinding(final JoinCompFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message. A
    // layout missing any of these ids therefore fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.pin_view, "field 'pinEt' and method 'onPinClicked'");
    target.pinEt = Utils.castView(view, R.id.pin_view, "field 'pinEt'", PinEditText.class);
    pinView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinClicked();
      }
    });
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'nextBt' and method 'onNextClicked'");
    target.nextBt = Utils.castView(view, R.id.next_bt, "field 'nextBt'", ImageView.class);
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // back and container only get click handlers, and no fragment field points at either view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinCompFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEt = null;
    target.errorTv = null;
    target.progressBar = null;
    target.nextBt = null;

    // Detaching the listeners drops the anonymous classes, which hold the fragment, from the
    // views.
    pinView.setOnClickListener(null);
    pinView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
    backView.setOnClickListener(null);
    backView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
