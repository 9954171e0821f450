/*
 * Account settings page with three taps. Back hands control to the host activity's back handling,
 * and the other two ask the host's navigator to open the email verification screen or the password
 * change screen. The click wiring lives in AccountSettingsFragment_ViewBinding, and each handler
 * does nothing when the fragment has no activity.
 */
package com.syrorio.behive.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

public class AccountSettingsFragment extends BaseFragment {
	public static final String TAG = AccountSettingsFragment.class.getSimpleName();

	public static AccountSettingsFragment newInstance() {
		AccountSettingsFragment fragment = new AccountSettingsFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_account_settings, container, false);
	}

	@OnClick(R.id.back)
	public void onBackClick(View view) {
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}
	}

	@OnClick(R.id.verify_email_tv)
	public void onVerifyEmailClick(View view) {
		// The host is cast to MainTabsActivity, so hosting this fragment in any other activity
		// throws ClassCastException on tap.
		if (getActivity() != null) {
			((MainTabsActivity) getActivity()).getNavigator().openVerifyEmailScreen();
		}
	}

	@OnClick(R.id.change_password_tv)
	public void onChangePasswordClick(View view) {
		if (getActivity() != null) {
			((MainTabsActivity) getActivity()).getNavigator().openChangePasswordScreen();
		}
	}
}
