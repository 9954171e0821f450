/*
 * Connects a PttSettingsFragment to views found under a root view. The constructor looks up the
 * announce receiver switch, the beep volume seek bar and its level label, stores them in the
 * fragment's fields, and attaches click listeners that call back into the fragment. unbind
 * reverses all of this exactly once. The announce receiver view is both a field and a click
 * source, so it is also kept here to detach its listener later.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class PttSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is also what makes a second unbind throw.
   */
  private PttSettingsFragment target;

  private View announceReceiverView;

  private View backView;

  @UiThread
  public PttSettingsFragment_ViewBinding(final PttSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout without
    // announce_receiver fails at bind time.
    view = Utils.findRequiredView(source, R.id.announce_receiver, "field 'announceReceiverSwitch' and method 'onAnnounceReceiverClick'");
    target.announceReceiverSwitch = Utils.castView(view, R.id.announce_receiver, "field 'announceReceiverSwitch'", Switch.class);
    announceReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to Switch before the handler runs, so the handler receives the
        // switch itself.
        target.onAnnounceReceiverClick(Utils.castParam(p0, "doClick", 0, "onAnnounceReceiverClick", 0, Switch.class));
      }
    });
    target.beepVolume = Utils.findRequiredViewAsType(source, R.id.beep_volume, "field 'beepVolume'", SeekBar.class);
    target.beepVolumeLevel = Utils.findRequiredViewAsType(source, R.id.beep_volume_level, "field 'beepVolumeLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PttSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announceReceiverSwitch = null;
    target.beepVolume = null;
    target.beepVolumeLevel = null;

    // Listeners are removed so the views no longer call into the fragment whose bindings were
    // cleared.
    announceReceiverView.setOnClickListener(null);
    announceReceiverView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
