/*
 * Runs the external PTT device settings screen. The user turns PTT support on or off with a
 * switch, starts scans with a refresh button and picks a found device from a list, while a
 * presenter does the work and calls back through the view methods. Found devices arrive in
 * showDeviceInfo: a connected device goes to a separate connected-device panel, and all others go
 * into a list adapter that is created on first use. Bluetooth must be on for switch changes and
 * device taps; otherwise the system enable request or a dialog is shown. A receiver registered in
 * onCreate and unregistered in onDestroy resets the screen when Bluetooth turns off.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.externaldevice.ExternalDevice;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

import java.util.ArrayList;

public class ExternalPttDeviceSettingsFragment extends BaseFragment implements ExternalPttDeviceSettingsView, BaseAdapter.OnItemClickListener<ExternalDevice> {

    @BindView(R.id.external_devices_list)
    RecyclerView externalDevicesList;
    @BindView(R.id.ptt_switch)
    SwitchCompat pttSwitch;
    @BindView(R.id.btn_refresh)
    ImageButton btnRefresh;
    @BindView(R.id.rl_connected_ptt_device)
    RelativeLayout connectedDeviceLayout;
    @BindView(R.id.external_device_name)
    TextView externalDeviceName;
    @BindView(R.id.circular_ripple)
    ShapeRipple shapeRipple;

    @InjectPresenter
    ExternalPttDeviceSettingsPresenter presenter;
    private final static int REQUEST_ENABLE_LOCATION = 1;
    private final static int REQUEST_ENABLE_BT = 1;

    private ExternalDevicesAdapter externalDevicesAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so later lifecycle code can use the injected members.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
        setHasOptionsMenu(true);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // This registration is paired with the unregister in onDestroy. If one of them moves to
        // another lifecycle method, the receiver can leak, or unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        getContext().registerReceiver(bluetoothStateReceiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wireless_device_settings, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_wireless_devices, menu);
    }

    @ProvidePresenter
    ExternalPttDeviceSettingsPresenter provideWirelessDeviceSettingsPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideWirelessDeviceSettingsPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the Bluetooth enable request is handled. Results other than OK or
        // CANCELED are ignored.
        if (requestCode == REQUEST_ENABLE_BT) {
            if(resultCode == Activity.RESULT_OK) {
                presenter.handleBluetoothEnabled();
            } else if(resultCode == Activity.RESULT_CANCELED) {
                presenter.handleBluetoothDisabled();
            }
        }
    }

    @OnClick(R.id.back)
    void onBackClick() {
        back();
    }

    @OnClick(R.id.ptt_switch)
    public void onPttSwitchClick(SwitchCompat switchButton) {
        // When Bluetooth is off, the presenter is not told about the switch change. Instead, the
        // system enable request starts, and its outcome comes back through onActivityResult.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            btnRefresh.setVisibility(switchButton.isChecked()
                    ? View.VISIBLE
                    : View.GONE);
            presenter.handlePttSwitchChange(switchButton.isChecked());
        } else {
            showEnableBluetoothDialog();
        }
    }

    @OnClick(R.id.btn_refresh)
    public void onRefreshClick() {
        // Refresh works only while the switch is on. It reruns the presenter's first-attach
        // start-up path.
        if(!pttSwitch.isChecked()) {
            return;
        }
        presenter.onFirstViewAttach();
    }

    @Override
    public void requestLocationAccess() {
    }

    @Override
    public void cleanDeviceList() {
        if(externalDevicesAdapter != null) {
            externalDevicesAdapter.cleanDeviceList();
        }
        // The connected panel is hidden as well, so after this call neither the list nor the panel
        // shows a device.
        connectedDeviceLayout.setVisibility(View.GONE);
    }

    @Override
    public void onScanFinished() {
        btnRefresh.setVisibility(View.VISIBLE);
        shapeRipple.setVisibility(View.GONE);
    }

    @Override
    public void onScanStarted() {
        btnRefresh.setVisibility(View.GONE);
        shapeRipple.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(ExternalDevice device, int pos) {
        // Bluetooth is checked again at tap time because it may have been turned off after the row
        // was shown.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            presenter.handleDeviceSelected(device);
        } else {
            showBluetoothRequiredDialog();
        }
    }

    @Override
    public void showEnableBluetoothDialog() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    @Override
    public void showBluetoothRequiredDialog() {
        // Pressing OK leaves the screen through back().
        new AlertDialog.Builder(getContext())
            .setTitle(R.string.bluetooth_required_title)
            .setMessage(R.string.bluetooth_required_message)
            .setPositiveButton(R.string.ok, (dialog, which) -> back())
            .show();
    }

    /**
     * Unlike showBluetoothRequiredDialog, pressing OK only dismisses the dialog and the user stays
     * on the screen. The state receiver uses this one.
     */
    private void showBluetoothIsTurnedOffDialog() {
        new AlertDialog.Builder(getContext())
            .setTitle(R.string.bluetooth_required_title)
            .setMessage(R.string.bluetooth_required_message)
            .setPositiveButton(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
            })
            .show();
    }

    @Override
    public void showBluetoothNotSupportedDialog() {
        new AlertDialog.Builder(getContext())
            .setMessage(R.string.bluetooth_not_supported_message)
            .setPositiveButton(R.string.ok, (dialog, which) -> back())
            .show();
    }

    @Override
    public void setPttSwitchState(boolean state) {
        pttSwitch.setChecked(state);
    }

    @Override
    public void showDeviceInfo(ExternalDevice device) {
        // STATE_CONNECTED: connected
        if (device.getState() == ExternalDevice.STATE_CONNECTED) {
            showConnectedDevice(device);
        } else {
            // The adapter is built lazily on the first device that is not connected, with the last
            // divider shown. Later calls reuse the adapter, so rows accumulate, and a device that
            // equals a listed one replaces it instead of being added twice.
            if(externalDevicesAdapter == null) {
                externalDevicesAdapter = new ExternalDevicesAdapter(getContext(), true, new ArrayList<>(), this);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                externalDevicesList.setLayoutManager(layoutManager);
                externalDevicesList.setAdapter(externalDevicesAdapter);
            }
            externalDevicesAdapter.addDevice(device);
        }
    }

    @Override
    public void showConnectedDevice(ExternalDevice device) {
        // A device that has become connected is taken out of the list so it does not appear twice.
        // The adapter may still be null if the first device reported is already connected.
        if(externalDevicesAdapter != null) {
            externalDevicesAdapter.removeDevice(device);
        }
        externalDeviceName.setText(device.getName());
        externalDeviceName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_blue, 0, 0, 0);
        connectedDeviceLayout.setVisibility(View.VISIBLE);
    }

    public void back() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public static ExternalPttDeviceSettingsFragment newInstance() {
        return new ExternalPttDeviceSettingsFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate, so the receiver is released when the fragment
        // is destroyed.
        getContext().unregisterReceiver(bluetoothStateReceiver);
    }

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
                // With Integer.MIN_VALUE as the default, a missing extra can never match
                // STATE_OFF.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                if (state == BluetoothAdapter.STATE_OFF) {
                    // The receiver shows the idle scan state, unchecks the switch, shows the
                    // dialog, and then clears the list and the connected panel. setChecked does
                    // not fire the switch's click listener, so onPttSwitchClick and the presenter
                    // are not called here.
                    onScanFinished();
                    pttSwitch.setChecked(false);
                    showBluetoothIsTurnedOffDialog();
                    cleanDeviceList();
                }
            }
        }
    };

}
