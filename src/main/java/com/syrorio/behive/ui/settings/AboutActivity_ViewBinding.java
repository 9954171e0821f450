/*
 * Assigns AboutActivity's eight view fields from a root view and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root, so it must run
 * after the layout is set. Each lookup passes a field description, which appears in the library's
 * error if a required id is missing or has the wrong type. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.syrorio.behive.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class AboutActivity_ViewBinding implements Unbinder {
	private AboutActivity target;

	@UiThread
	public AboutActivity_ViewBinding(AboutActivity target) {
		// The decor view holds the content set by setContentView; called before that, none of the
		// ids would be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AboutActivity_ViewBinding(AboutActivity target, View source) {
		this.target = target;

		target.cameraAccessStatus = Utils.findRequiredViewAsType(source, R.id.camera_access_status, "field 'cameraAccessStatus'", TextView.class);
		target.photoAccessStatus = Utils.findRequiredViewAsType(source, R.id.photo_access_status, "field 'photoAccessStatus'", TextView.class);
		target.micAccessStatus = Utils.findRequiredViewAsType(source, R.id.mic_access_status, "field 'micAccessStatus'", TextView.class);
		target.locAccessStatus = Utils.findRequiredViewAsType(source, R.id.loc_access_status, "field 'locAccessStatus'", TextView.class);
		target.notificationAccessStatus = Utils.findRequiredViewAsType(source, R.id.notification_access_status, "field 'notificationAccessStatus'", TextView.class);
		target.notificationAccessLayout = Utils.findRequiredViewAsType(source, R.id.notification_access_layout, "field 'notificationAccessLayout'", LinearLayout.class);
		target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'appVersion'", TextView.class);
		target.goToSettingsTv = Utils.findRequiredViewAsType(source, R.id.go_to_settings, "field 'goToSettingsTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is held in a local so the field can be cleared first; any later unbind then
		// sees null and throws instead of clearing twice.
		AboutActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		// The views are nulled so the activity keeps no references to them after unbind.
		target.cameraAccessStatus = null;
		target.photoAccessStatus = null;
		target.micAccessStatus = null;
		target.locAccessStatus = null;
		target.notificationAccessStatus = null;
		target.notificationAccessLayout = null;
		target.appVersion = null;
		target.goToSettingsTv = null;
	}
}
