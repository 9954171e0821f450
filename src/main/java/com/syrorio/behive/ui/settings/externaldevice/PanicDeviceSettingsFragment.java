/*
 * Settings screen for panic Bluetooth devices. The switch is the entry point: once Bluetooth is on
 * and location permission is granted, it tells the presenter to enable panic devices and scan, and
 * the presenter then feeds discovered or state-changed devices back through showDeviceInfo, which
 * moves them between an available list and a connected list. Tapping a device asks the presenter
 * to connect or disconnect it. A broadcast receiver registered in onCreate and removed in
 * onDestroy resets the switch, scan indicator and lists when Bluetooth is turned off, and the
 * system enable-Bluetooth prompt reports back through onActivityResult.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.externaldevice.ExternalDevice;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

import java.util.ArrayList;

import javax.inject.Inject;

public class PanicDeviceSettingsFragment extends BaseFragment implements PanicDeviceSettingsView,
        BaseAdapter.OnItemClickListener<ExternalDevice> {

    public static final String TAG = PanicDeviceSettingsFragment.class.getSimpleName();

    /**
     * Request code for the system enable-Bluetooth prompt; onActivityResult only acts on this
     * value.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int REQUEST_ENABLE_LOCATION = 1;

    /**
     * Reacts only to the adapter turning fully off. Calling setChecked here does not fire the
     * switch's click handler, so the presenter's handleSwitchChange is not called and the
     * manager's panic-device setting is left as it was; only the screen is reset.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // ERROR is the fallback when the extra is missing, so such an intent never matches
                // STATE_OFF.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_OFF) {
                    onScanFinished();
                    pttSwitch.setChecked(false);
                    showBluetoothIsTurnedOffDialog();
                    cleanDeviceList();
                }
            }
        }
    };
    /**
     * Set by the component injection in onCreate; drives the location permission request and
     * receives its results.
     */
    @Inject
    PermissionsDispatcher permissionsDispatcher;

    /**
     * Assigned by the presenter binder from provideWirelessDeviceSettingsPresenter, not created
     * here.
     */
    @InjectPresenter
    PanicDeviceSettingsPresenter presenter;
    @BindView(R.id.external_devices_list)
    RecyclerView externalDevicesList;
    @BindView(R.id.external_connected_devices_list)
    RecyclerView externalConnectedDevicesList;
    @BindView(R.id.ptt_switch)
    SwitchCompat pttSwitch;
    @BindView(R.id.btn_refresh)
    ImageButton btnRefresh;
    @BindView(R.id.circular_ripple)
    ShapeRipple shapeRipple;

    /**
     * Both adapters are built lazily on the first showDeviceInfo call and stay null until then,
     * which is why cleanDeviceList checks them.
     */
    private ExternalDevicesAdapter externalDevicesAdapter;
    private ExternalDevicesAdapter externalConnectedDevicesAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because the switch handler and permission callback depend on
        // permissionsDispatcher.
        ComponentManager.getInstance()
                .getMainTabsComponent()
                .inject(this);
        setHasOptionsMenu(true);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered for the whole fragment lifetime, not just while visible; the matching
        // unregister is in onDestroy.
        getContext().registerReceiver(bluetoothStateReceiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_panic_device_device_settings, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_wireless_devices, menu);
    }

    /**
     * Moxy calls this to obtain the presenter, so it comes from the main tabs component with its
     * ExternalDevicesManager dependency instead of a no-argument constructor.
     */
    @ProvidePresenter
    PanicDeviceSettingsPresenter provideWirelessDeviceSettingsPresenter() {
        return ComponentManager.getInstance()
                .getMainTabsComponent()
                .providePanicDeviceSettingsPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the enable-Bluetooth request is handled; a result code other than OK or CANCELED is
        // ignored.
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.handleBluetoothEnabled();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    presenter.handleBluetoothDisabled();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can deliver the outcome to the
        // PanicPermissionsResultListener passed in onPttSwitchClick.
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestLocationAccess() {
    }

    @OnClick(R.id.back)
    void onBackClick() {
        back();
    }

    /**
     * The switch has already toggled when this runs, so isChecked is the state the user asked for.
     * Switching on needs location permission first; switching off goes straight to the presenter.
     * With Bluetooth off neither happens and the system enable prompt is shown instead.
     */
    @OnClick(R.id.ptt_switch)
    public void onPttSwitchClick(SwitchCompat pttSwitch) {
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            if (pttSwitch.isChecked()) {
                permissionsDispatcher.showLocationWithPermissionCheck(this,
                        new PermissionsDispatcher.PanicPermissionsResultListener() {
                            @Override
                            public void onLocationDenied() {
                                // Permission refused once: undo the toggle so the switch shows
                                // panic devices as not enabled.
                                pttSwitch.setChecked(false);
                            }

                            @Override
                            public void onLocationNeverAskAgain() {
                                // The system will no longer ask, so the dialog offers the app
                                // settings screen; the switch is reset either way.
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Location Permission needed")
                                        .setMessage("To scan a device BeHive needs access to your location. Go to your device\u2019s Settings and turn on Location.")
                                        .setPositiveButton(R.string.settings, (di, i) ->
                                                permissionsDispatcher.openApplicationSettings())
                                        .setNegativeButton(R.string.cancel, null)
                                        .show();
                                pttSwitch.setChecked(false);
                            }

                            @Override
                            public void onLocationGranted() {
                                // Forced on before being read back, so handleSwitchChange(true)
                                // enables panic devices and starts a scan, and the refresh button
                                // is shown.
                                pttSwitch.setChecked(true);
                                presenter.handleSwitchChange(pttSwitch.isChecked());
                                btnRefresh.setVisibility(pttSwitch.isChecked() ? View.VISIBLE : View.GONE);
                            }
                        });
            } else {
                // The presenter disables panic devices and clears both lists.
                pttSwitch.setChecked(false);
                presenter.handleSwitchChange(pttSwitch.isChecked());
            }
        } else {
            showEnableBluetoothDialog();
        }
    }

    @OnClick(R.id.btn_refresh)
    public void onRefreshClick() {
        // Ignored while the switch is off; otherwise re-runs the presenter's support, Bluetooth
        // and location checks and, if they pass, a new scan.
        if (!pttSwitch.isChecked()) return;
        presenter.onFirstViewAttach();
    }

    @Override
    public void onItemClicked(ExternalDevice externalDevice, int position) {
        // Without Bluetooth a tap cannot connect, so the required dialog is shown and its OK
        // leaves the screen.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            presenter.handleDeviceSelected(externalDevice);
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
        // OK closes the screen through back(), unlike showBluetoothIsTurnedOffDialog, whose button
        // only dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.bluetooth_required_title)
                .setMessage(R.string.bluetooth_required_message)
                .setPositiveButton(R.string.ok, (di, i) -> back())
                .show();
    }

    private void showBluetoothIsTurnedOffDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.bluetooth_required_title)
                .setMessage(R.string.bluetooth_required_message)
                .setPositiveButton(R.string.ok, (di, i) -> {
                    di.dismiss();
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; leaving it registered would keep delivering
        // broadcasts to a destroyed fragment.
        getContext().unregisterReceiver(bluetoothStateReceiver);
    }

    @Override
    public void showBluetoothNotSupportedDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.bluetooth_not_supported_message)
                .setPositiveButton(R.string.ok, (di, i) -> back())
                .show();
    }

    @Override
    public void setPttSwitchState(boolean enable) {
        pttSwitch.setChecked(enable);
    }

    /**
     * Routes a device by its state, adding it to one list and removing it from the other. Example:
     * a device first reported while not connected is added to the available list; when a later
     * event reports it as STATE_CONNECTED it is added to the connected list and removed from the
     * available one, and a disconnect moves it back.
     */
    @Override
    public void showDeviceInfo(ExternalDevice externalDevice) {
        if (externalDevicesAdapter == null) {
            // Both adapters use this fragment as click listener, so taps in either list reach
            // onItemClicked.
            externalDevicesAdapter = new ExternalDevicesAdapter(getContext(), true,
                    new ArrayList<>(), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            externalDevicesList.setLayoutManager(layoutManager);
            externalDevicesList.setAdapter(externalDevicesAdapter);
        }
        if (externalConnectedDevicesAdapter == null) {
            externalConnectedDevicesAdapter = new ExternalDevicesAdapter(getContext(), false,
                    new ArrayList<>(), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            externalConnectedDevicesList.setLayoutManager(layoutManager);
            externalConnectedDevicesList.setAdapter(externalConnectedDevicesAdapter);
        }
        // STATE_CONNECTED: device is connected
        if (externalDevice.getState() == ExternalDevice.STATE_CONNECTED) {
            externalConnectedDevicesAdapter.addDevice(externalDevice);
            externalDevicesAdapter.removeDevice(externalDevice);
        } else {
            externalDevicesAdapter.addDevice(externalDevice);
            externalConnectedDevicesAdapter.removeDevice(externalDevice);
        }
    }

    @Override
    public void cleanDeviceList() {
        // Adapters do not exist yet if no device was reported, so each is checked before clearing.
        if (externalDevicesAdapter != null) {
            externalDevicesAdapter.cleanDeviceList();
        }
        if (externalConnectedDevicesAdapter != null) {
            externalConnectedDevicesAdapter.cleanDeviceList();
        }
    }

    @Override
    public void onScanFinished() {
        // The refresh button and the ripple scan indicator are shown alternately: refresh while
        // idle, ripple while scanning.
        btnRefresh.setVisibility(View.VISIBLE);
        shapeRipple.setVisibility(View.GONE);
    }

    @Override
    public void onScanStarted() {
        btnRefresh.setVisibility(View.GONE);
        shapeRipple.setVisibility(View.VISIBLE);
    }

    public void back() {
        // getActivity is null once the fragment is detached, so back does nothing then.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public static PanicDeviceSettingsFragment newInstance() {
        return new PanicDeviceSettingsFragment();
    }
}
