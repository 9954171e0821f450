/*
 * Screen with one switch that turns do-not-disturb on or off, plus a back button. Each user toggle
 * reaches the presenter through the switch listener, and the presenter answers through
 * updateDndState, reset and back. When the code changes the switch itself, it first detaches the
 * listener, then sets the state, then reattaches it, so the change is not reported back as a user
 * toggle. The presenter comes from the main tabs component, the same component that injects the
 * fragment's own fields in onCreate.
 */
package com.syrorio.behive.ui.settings.notdisturb;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.di.ComponentManager;

public class NotDisturbFragment extends BaseFragment implements NotDisturbView {

    public static final String TAG = "NotDisturbFragment";
    public static NotDisturbFragment newInstance() {
        return new NotDisturbFragment();
    }

    /**
     * Preference key that stores the inverse of the DND state: false while DND is on and true
     * while it is off. reset reads it with a default of true.
     */
    public static final String NOT_DISTURB_KEY = "not_disturb_key";

    @BindView(R.id.ptt_switch) Switch pttSwitch;

    @InjectPresenter NotDisturbPresenter presenter;
    private ProgressDialog progressDialog;

    @ProvidePresenter
    NotDisturbPresenter provideNotDisturbPresenter() {
        // The MVP library calls this through the presenter binder instead of constructing the
        // presenter itself, so the presenter gets its dependencies from the component.
        return ComponentManager.getInstance().getMainTabsComponent().provideNotDisturbPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_not_disturb, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached only here, once the inflated view exists, because pttSwitch is
        // a view taken from that layout.
        enablePptSwitchListener();
    }

    @OnClick (R.id.back) public void onBackClick () {
        back();
    }

    @Override
    public void updateDndState(boolean enable, boolean calledFromSettings) {
        // Every call from the presenter passes false, so the listener is removed around
        // setChecked. Otherwise setChecked would fire handleSwitchChanged and send another update
        // request for a state that the server or bus has just reported.
        if (!calledFromSettings) {
            disablePptSwitchListener();
            pttSwitch.setChecked(enable);
            enablePptSwitchListener();
        } else {
            // Here the listener stays attached, so the new state is also passed to the presenter
            // as a toggle.
            pttSwitch.setChecked(enable);
        }
    }

    @Override
    public void back() {
        // getActivity returns null once the fragment is detached, and then the call is skipped.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void reset() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        disablePptSwitchListener();
        // Example: with DND on, the preference holds false, so the switch is set to checked. With
        // no stored value, the default true leaves the switch unchecked.
        pttSwitch.setChecked(!preferences.getBoolean(NOT_DISTURB_KEY, true));
        enablePptSwitchListener();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed only if one was created, so destroying the fragment does not
        // leave it on screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    //Enable do not disturb switch listener
    private void enablePptSwitchListener() {
        pttSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.handleSwitchChanged(isChecked));
    }

    //Disable do not disturb switch listener
    private void disablePptSwitchListener() {
        pttSwitch.setOnCheckedChangeListener(null);
    }
}
