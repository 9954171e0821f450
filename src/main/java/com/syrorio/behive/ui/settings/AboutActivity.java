/*
 * Shows an about screen that reports, as "enabled" or "disabled" text in a grant or deny colour,
 * whether the app holds the camera, storage read, microphone and fine location permissions, and
 * from API 24 whether notifications are on. onCreate builds the toolbar, fills in the statuses and
 * turns part of a settings sentence into a link to the app's system details page. onResume fills
 * the statuses in again, so a change made on that page shows when the user returns. The privacy
 * policy and libraries handlers each start another screen only when the inherited click gate
 * allows it.
 */
package com.syrorio.behive.ui.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

public class AboutActivity extends BaseActivity {
	/**
	 * Opened with ACTION_VIEW, so whichever installed app handles this URL shows the document.
	 */
	public static final String PRIVACY_POLICY_URL = "https://beta.example/storage/59d5691f04844d29803187bc.pdf";
	/**
	 * Request code passed with the intent that opens the app's system details page.
	 */
	private static final int REQUEST_APP_SETTINGS = 168;

	/**
	 * AboutActivity_ViewBinding assigns these fields from ids in activity_about. They must be set
	 * before initPermissionsStatus runs, because it writes to each one without a null check.
	 */
	@BindView(R.id.camera_access_status) TextView cameraAccessStatus;
	@BindView(R.id.photo_access_status) TextView photoAccessStatus;
	@BindView(R.id.mic_access_status) TextView micAccessStatus;
	@BindView(R.id.loc_access_status) TextView locAccessStatus;
	@BindView(R.id.notification_access_status) TextView notificationAccessStatus;
	@BindView(R.id.notification_access_layout) LinearLayout notificationAccessLayout;
	@BindView(R.id.app_version_tv) TextView appVersion;
	@BindView(R.id.go_to_settings) TextView goToSettingsTv;

	@RequiresApi(api = 24)
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before the toolbar lookup and the status writes, since both read views
		// from it.
		setContentView(R.layout.activity_about);

		setupActionBar();
		initPermissionsStatus();
		setGoToSettingsText();
	}

	/**
	 * Refreshes the statuses when the screen comes back, for example from system settings.
	 */
	@RequiresApi(api = 24)
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so on first launch the statuses are filled in
		// twice.
		initPermissionsStatus();
	}

	@SuppressLint("ResourceType")
	private void setupActionBar() {
		// The toolbar must be installed before getSupportActionBar is read below, so that the bar
		// returned belongs to it; the null check still covers the case of no bar.
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The colour resource is read through getInteger and passed on as a raw int; the lint
		// suppression on this method allows that.
		toolbar.setTitleTextColor(getResources().getInteger(R.color.toolbar_title_color));
		toolbar.setTitle(R.string.about);
		toolbar.setTitleTextAppearance(this, R.style.MainTabsTitleStyle);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.back_icon);
		}
	}

	/**
	 * Makes characters 18 to 25 of the settings_link string (end index 26 is exclusive)
	 * underlined, coloured and tappable. The string must be at least 26 characters long or setSpan
	 * throws IndexOutOfBoundsException, and if the text is reworded these indices must move with
	 * it.
	 */
	private void setGoToSettingsText() {
		String readMoreText = getResources().getString(R.string.settings_link);
		SpannableString spannableText = new SpannableString(readMoreText);
		int start = 18, end = 26;
		spannableText.setSpan(new UnderlineSpan(), start, end, 0);
		spannableText.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// The package: URI built from getPackageName selects this app's own details page
				// in system settings.
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivityForResult(intent, REQUEST_APP_SETTINGS);
			}
		}, start, end, 0);
		// All three spans share one range, so the underline, the colour and the tap area cover
		// exactly the same characters.
		spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.toolbar_title_color)), start, end, 0);
		goToSettingsTv.setText(spannableText);
		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
		// link would not respond.
		goToSettingsTv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Reads each permission state once into a local and uses that same value for both text and
	 * colour, so the two cannot disagree within one pass. PERMISSION_GRANTED gives "enabled" in
	 * initial_color; any other result gives "disabled" in badge_background_color.
	 */
	@SuppressLint("ResourceType")
	@RequiresApi(api = 24)
	private void initPermissionsStatus() {
		int permissionCheckCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		int permissionCheckPhoto = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int permissionCheckMicrophone = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
		int permissionCheckLoc = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
		cameraAccessStatus.setText(permissionCheckCamera == PackageManager.PERMISSION_GRANTED ? R.string.enabled : R.string.disabled);
		photoAccessStatus.setText(permissionCheckPhoto == PackageManager.PERMISSION_GRANTED ? R.string.enabled : R.string.disabled);
		micAccessStatus.setText(permissionCheckMicrophone == PackageManager.PERMISSION_GRANTED ? R.string.enabled : R.string.disabled);
		locAccessStatus.setText(permissionCheckLoc == PackageManager.PERMISSION_GRANTED ? R.string.enabled : R.string.disabled);
		// The version shown is a literal passed as the format argument of the version string; it
		// is not read from the package info.
		appVersion.setText(getString(R.string.version, "3.3.5"));
		// areNotificationsEnabled exists only from API 24 (N), so below that level the
		// notification row is hidden instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (notificationManager.areNotificationsEnabled()) {
				notificationAccessLayout.setVisibility(View.VISIBLE);
				notificationAccessStatus.setText(R.string.enabled);
				notificationAccessStatus.setTextColor(getResources().getInteger(R.color.initial_color));
			} else {
				notificationAccessStatus.setText(R.string.disabled);
				notificationAccessStatus.setTextColor(getResources().getInteger(R.color.badge_background_color));
			}
		} else {
			notificationAccessLayout.setVisibility(View.GONE);
		}
		// Colours are set in a separate pass after the texts, keyed on the same stored check
		// results.
		if (permissionCheckCamera == PackageManager.PERMISSION_GRANTED) {
			cameraAccessStatus.setTextColor(getResources().getInteger(R.color.initial_color));
		} else {
			cameraAccessStatus.setTextColor(getResources().getInteger(R.color.badge_background_color));
		}
		if (permissionCheckPhoto == PackageManager.PERMISSION_GRANTED) {
			photoAccessStatus.setTextColor(getResources().getInteger(R.color.initial_color));
		} else {
			photoAccessStatus.setTextColor(getResources().getInteger(R.color.badge_background_color));
		}
		if (permissionCheckMicrophone == PackageManager.PERMISSION_GRANTED) {
			micAccessStatus.setTextColor(getResources().getInteger(R.color.initial_color));
		} else {
			micAccessStatus.setTextColor(getResources().getInteger(R.color.badge_background_color));
		}
		if (permissionCheckLoc == PackageManager.PERMISSION_GRANTED) {
			locAccessStatus.setTextColor(getResources().getInteger(R.color.initial_color));
		} else {
			locAccessStatus.setTextColor(getResources().getInteger(R.color.badge_background_color));
		}
	}

	public void onPrivacyPolicyClick(View view) {
		// Opens only when isClickAllowed() returns true.
		if (isClickAllowed()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
			startActivity(intent);
		}
	}

	public void onLibrariesClick(View view) {
		if (isClickAllowed()) {
			// The title is set statically on the licenses screen class, so this call has to come
			// before startActivity to affect the screen being launched.
			OssLicensesMenuActivity.setActivityTitle(getString(R.string.open_source_libraries));
			startActivity(new Intent(AboutActivity.this, OssLicensesMenuActivity.class));
		}
	}

	public void onCameraAccessClick(View view) {
	}

	public void onMicAccessClick(View view) {
	}

	public void onPhotoAccessClick(View view) {
	}

}
