/*
 * Shows push-to-talk settings: a switch for announcing the receiver and a beep volume seek bar
 * with a numeric label. User changes go to the presenter, and the presenter pushes stored values
 * back through setAnnounceReceiverSwitchState and setBeepVolume. The presenter comes from
 * providePttSettingsPresenter, which the MVP library calls through the binder class, and onCreate
 * injects the fragment's own fields from the same component.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.di.ComponentManager;

public class PttSettingsFragment extends BaseFragment implements PttSettingsView
{
    public static final String TAG = PttSettingsFragment.class.getSimpleName();

    @InjectPresenter
    PttSettingsPresenter presenter;

    @BindView(R.id.announce_receiver)
    Switch announceReceiverSwitch;

    @BindView(R.id.beep_volume_level)
    TextView beepVolumeLevel;

    @BindView(R.id.beep_volume)
    SeekBar beepVolume;

    public static PttSettingsFragment newInstance()
    {
        return new PttSettingsFragment();
    }

    @ProvidePresenter
    PttSettingsPresenter providePttSettingsPresenter()
    {
        // Both the presenter and the fragment's injected fields come from the main tabs component,
        // so they share its bindings.
        return ComponentManager.getInstance().getMainTabsComponent().providePttSettingsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_ptt_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The label follows every progress change, including ones caused by setBeepVolume, but the
        // presenter is told only when a drag ends: dragging from 3 to 7 updates the label along
        // the way and sends 7 once.
        beepVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                beepVolumeLevel.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reads the final progress when the touch ends; setProgress from setBeepVolume
                // does not end a touch, so values pushed by the presenter are not echoed back to
                // it.
                presenter.setBeepVolume(seekBar.getProgress());
            }
        });
    }

    @Override
    public void showProgress()
    {

    }

    @Override
    public void hideProgress()
    {

    }

    @OnClick(R.id.back)
    public void onBackClick()
    {
        back();
    }

    @OnClick(R.id.announce_receiver)
    public void onAnnounceReceiverClick(Switch view)
    {
        // isChecked is read after the click has toggled the switch, so the presenter gets the new
        // state.
        presenter.setAnnounceReceiverState(view.isChecked());
    }

    @Override
    public void setAnnounceReceiverSwitchState(boolean enabled)
    {
        // setChecked does not trigger the click handler above, so a state pushed by the presenter
        // is not sent back to it.
        announceReceiverSwitch.setChecked(enabled);
    }

    @Override
    public void setBeepVolume(int volume)
    {
        beepVolume.setProgress(volume);
    }

    @Override
    public void back()
    {
        // getActivity returns null once the fragment is detached, and this check keeps back from
        // throwing in that case.
        if (getActivity() != null)
        {
            getActivity().onBackPressed();
        }
    }
}
