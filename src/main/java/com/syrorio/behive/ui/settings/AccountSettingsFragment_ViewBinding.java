/*
 * Attaches debounced click listeners to the back, verify email and change password views, routing
 * each to the matching AccountSettingsFragment handler, and detaches them on unbind. Each view is
 * kept in a field only so that unbind can remove its listener.
 */
package com.syrorio.behive.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class AccountSettingsFragment_ViewBinding implements Unbinder {
	private AccountSettingsFragment target;

	private View view2131296425;
	private View view2131297286;
	private View view2131296484;

	@UiThread
	public AccountSettingsFragment_ViewBinding(final AccountSettingsFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
		view2131296425 = view;
		// DebouncingOnClickListener ignores further clicks on any debounced view until the main
		// thread runs the re-enable posted by the last accepted click, so a quick double tap calls
		// the handler only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.verify_email_tv, "method 'onVerifyEmailClick'");
		view2131297286 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onVerifyEmailClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.change_password_tv, "method 'onChangePasswordClick'");
		view2131296484 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onChangePasswordClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// target is nulled before the listeners are removed, and a repeated unbind throws here
		// before it touches the view fields, which are already cleared.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target = null;

		view2131296425.setOnClickListener(null);
		view2131296425 = null;
		view2131297286.setOnClickListener(null);
		view2131297286 = null;
		view2131296484.setOnClickListener(null);
		view2131296484 = null;
	}
}
