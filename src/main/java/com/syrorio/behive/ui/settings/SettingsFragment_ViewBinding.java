/*
 * Attaches debounced click listeners for seven SettingsFragment views to their handlers and
 * detaches them on unbind. Each view is held in its own field only so that unbind can clear its
 * listener. unbind works once and throws IllegalStateException on a repeat.
 */
package com.syrorio.behive.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class SettingsFragment_ViewBinding implements Unbinder {
	private SettingsFragment target;

	private View view2131296320;
	private View view2131296425;
	private View view2131296971;
	private View view2131297054;
	private View view2131297302;
	private View view2131296987;
	private View view2131297182;

	@UiThread
	public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
		this.target = target;

		View view;
		// Each findRequiredView passes the handler names as the description reported when an id is
		// absent, so binding fails as soon as the layout lacks any of these seven ids.
		view = Utils.findRequiredView(source, R.id.about_tv, "method 'onAboutClick'");
		view2131296320 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAboutClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
		view2131296425 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick(p0);
			}
		});
		// notification_tv has two handlers, so this single listener calls onNotificationsClick and
		// then onNotDisturbClick on every accepted tap; removing either method means changing this
		// block.
		view = Utils.findRequiredView(source, R.id.notification_tv, "method 'onNotificationsClick' and method 'onNotDisturbClick'");
		view2131296971 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNotificationsClick(p0);
				target.onNotDisturbClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.push_to_talk_tv, "method 'onPttSettingsClick'");
		view2131297054 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPttSettingsClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.wireless_device_settings, "method 'onWirelessDeviceSettingsClick'");
		view2131297302 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// onWirelessDeviceSettingsClick takes no View, so the clicked view is not
				// forwarded; the same holds for onSupportClicked below.
				target.onWirelessDeviceSettingsClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.panic_devices_tv, "method 'onPanicDevicesClick'");
		view2131296987 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPanicDevicesClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.support_tv, "method 'onSupportClicked'");
		view2131297182 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSupportClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		// The target is cleared first, then the seven listeners are removed in the order they were
		// set, and each view reference is dropped.
		target = null;

		view2131296320.setOnClickListener(null);
		view2131296320 = null;
		view2131296425.setOnClickListener(null);
		view2131296425 = null;
		view2131296971.setOnClickListener(null);
		view2131296971 = null;
		view2131297054.setOnClickListener(null);
		view2131297054 = null;
		view2131297302.setOnClickListener(null);
		view2131297302 = null;
		view2131296987.setOnClickListener(null);
		view2131296987 = null;
		view2131297182.setOnClickListener(null);
		view2131297182 = null;
	}
}
