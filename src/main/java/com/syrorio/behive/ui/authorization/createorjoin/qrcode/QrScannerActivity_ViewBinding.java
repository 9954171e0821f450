/*
 * Connects QrScannerActivity to its layout. The constructor looks up the required scanner view and
 * stores it in target.scannerView. It also gives the back view a debounced click listener that
 * calls onBackClicked. unbind undoes both exactly once.
 */
package com.syrorio.behive.ui.authorization.createorjoin.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class QrScannerActivity_ViewBinding implements Unbinder {
  private QrScannerActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131296425;

  @UiThread
  public QrScannerActivity_ViewBinding(QrScannerActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrScannerActivity_ViewBinding(final QrScannerActivity target, View source) {
    this.target = target;

    View view;
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.qr_scanner_view, "field 'scannerView'", ZBarScannerView.class);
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
    QrScannerActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
