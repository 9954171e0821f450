/*
 * Settings menu page. Each tap opens a screen through the host MainTabsActivity's navigator,
 * starts AboutActivity, or, for support, goes through SettingsPresenter, whose SettingsView
 * callback showSupportScreen opens the Intercom conversation list. onCreate asks the main-tabs
 * component to inject the fragment, and SettingsFragment$$PresentersBinder fills the presenter
 * field using provideSettingsPresenter. SettingsFragment_ViewBinding wires the taps, and there a
 * tap on notification_tv runs both of its handlers in turn.
 */
package com.syrorio.behive.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import io.intercom.android.sdk.Intercom;

public class SettingsFragment extends BaseFragment implements SettingsView {
	public static final String TAG = SettingsFragment.class.getSimpleName();

	@InjectPresenter SettingsPresenter presenter;

	public static SettingsFragment newInstance() {
		SettingsFragment fragment = new SettingsFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The main-tabs component must already exist in ComponentManager when this runs, because
		// it is used here without a null check.
		ComponentManager.getInstance().getMainTabsComponent().inject(this);
	}

	@ProvidePresenter
	SettingsPresenter provideSettingsPresenter() {
		return ComponentManager.getInstance().getMainTabsComponent().provideSettingsFragment();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_settings, container, false);
	}

	@OnClick(R.id.about_tv)
	public void onAboutClick(View view) {
		// Opens only when isClickAllowed() returns true.
		if (isClickAllowed()) {
			startActivity(new Intent(getActivity(), AboutActivity.class));
		}
	}

	@OnClick(R.id.back)
	public void onBackClick(View view) {
		if (getActivity() != null) {
			((MainTabsActivity) getActivity()).openBottomMenu();
			getActivity().onBackPressed();
		}
	}

	@Override
	public boolean onBackPressed() {
		// Unlocks the host's drawer and always returns false.
		if (getActivity() != null) {
			((MainTabsActivity) getActivity()).unlockDrawer();
		}
		return false;
	}

	@OnClick(R.id.notification_tv)
	public void onNotificationsClick(View view) {
	}

	@OnClick(R.id.push_to_talk_tv)
	public void onPttSettingsClick(View view) {
		if (getActivity() != null) {
			((MainTabsActivity) getActivity()).getNavigator().openPttSettingsFragment();
		}
	}

	@OnClick(R.id.wireless_device_settings)
	public void onWirelessDeviceSettingsClick() {
		if (getActivity() != null) {
			((MainTabsActivity) getActivity()).getNavigator().openWirelessDeviceSettingsFragment();
		}
	}

	@OnClick(R.id.panic_devices_tv)
	public void onPanicDevicesClick(View view) {
		if (getActivity() != null) {
			((MainTabsActivity) getActivity()).getNavigator().openPanicDeviceSettingsFragment();
		}
	}

	/**
	 * Shares notification_tv with onNotificationsClick; the binding calls that handler first, then
	 * this one.
	 */
	@OnClick(R.id.notification_tv)
	public void onNotDisturbClick(View view) {
		if (getActivity() != null) {
			((MainTabsActivity)getActivity()).getNavigator().openNotDisturbFragment();
		}
	}

	@OnClick(R.id.support_tv)
	void onSupportClicked() {
		presenter.handleSupportClick();
	}

	@Override
	public void showSupportScreen() {
		Intercom.client().displayConversationsList();
	}
}
