/*
 * Drives the settings screen for external push-to-talk devices, between the view state and
 * ExternalDevicesManager. On first attach, or when Bluetooth is turned on, checkFeatureState must
 * pass before init runs. init copies the manager's enabled flag into the switch and, when enabled,
 * registers this presenter as connection listener and starts a scan. Scan and connection events
 * mostly reach the view through the shared Handler, whose pending posts are dropped in onDestroy
 * along with the listener.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import android.os.Handler;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.externaldevice.ExternalDevice;
import com.syrorio.behive.externaldevice.ExternalDeviceConnectionListener;
import com.syrorio.behive.externaldevice.ExternalDeviceScanListener;
import com.syrorio.behive.externaldevice.ExternalDevicesManager;

import javax.inject.Inject;

@InjectViewState
public class ExternalPttDeviceSettingsPresenter extends MvpBasePresenter<ExternalPttDeviceSettingsView> implements ExternalDeviceConnectionListener {
    private static final String TAG = "ExternalDeviceSettingsP";

    private ExternalDevicesManager externalDevicesManager;
    /**
     * Built without a looper argument, so it posts to the thread that constructed the presenter;
     * view calls from scan and connection callbacks are moved onto that thread this way.
     */
    private Handler handler = new Handler();


    @Inject
    ExternalPttDeviceSettingsPresenter(ExternalDevicesManager externalDevicesManager) {
        this.externalDevicesManager = externalDevicesManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        if(checkFeatureState()) {
            init();
        }
    }

    /**
     * Runs the same gate as the first attach, so turning Bluetooth on still stops at a location
     * request when location is off.
     */
    void handleBluetoothEnabled() {
        if(checkFeatureState()) {
            init();
        }
    }

    void handleBluetoothDisabled() {
        getViewState().showBluetoothRequiredDialog();
    }

    void handleDeviceSelected(ExternalDevice externalDevice) {
        externalDevicesManager.connectToExternalDevice(externalDevice);
    }

    /**
     * The manager is enabled before init so that init's enabled read can see the new state; this
     * path skips checkFeatureState, and disabling clears the list without touching the listener.
     */
    void handlePttSwitchChange(boolean checked) {
        if (checked) {
            externalDevicesManager.enableExternalPTTDevices();

            init();
        } else {
            externalDevicesManager.disableExternalPTTDevices();

            getViewState().cleanDeviceList();
        }
    }

    private void init() {
        boolean enabled = externalDevicesManager.isExternalPTTDevicesEnabled();
        getViewState().setPttSwitchState(enabled);
        if (enabled) {
            externalDevicesManager.setExternalDeviceConnectionListener(this);
            externalDevicesManager.scanExternalPTTDevices(new ExternalDeviceScanListener() {
                @Override
                public void onScanStarted() {
                    Log.d(TAG, "onScanStarted: ");
                    handler.post(() -> getViewState().onScanStarted());
                }

                @Override
                public void onDeviceDiscovered(ExternalDevice externalDevice) {
                    getViewState().showDeviceInfo(externalDevice);
                }

                @Override
                public void onScanFinished() {
                    Log.d(TAG, "onScanFinished: ");
                    handler.post(() -> getViewState().onScanFinished());
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared together with the handler queue so no callback or pending post reaches the view
        // state after destruction.
        externalDevicesManager.setExternalDeviceConnectionListener(null);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one prompt shows: with
     * Bluetooth off and location off, only the enable-Bluetooth dialog appears and init is not
     * called.
     */
    private boolean checkFeatureState() {
        if (!externalDevicesManager.isFeatureSupported()) {
            getViewState().showBluetoothNotSupportedDialog();
            return false;
        }

        if (!externalDevicesManager.isBluetoothEnabled()) {
            getViewState().showEnableBluetoothDialog();
            return false;
        }

        if (!externalDevicesManager.isLocationEnabled()) {
            getViewState().requestLocationAccess();
            return false;
        }

        return true;
    }

    @Override
    public void onDeviceConnecting(ExternalDevice externalDevice) {
        Log.d(TAG, "onDeviceConnecting: " + externalDevice.getName() + " " + externalDevice.getAddress());
        // The enabled check keeps connection events that arrive after the switch is turned off
        // from refilling the list that handlePttSwitchChange cleaned.
        if (externalDevicesManager.isExternalPTTDevicesEnabled()) {
            handler.post(() -> getViewState().showDeviceInfo(externalDevice));
        }
    }

    @Override
    public void onDeviceConnected(ExternalDevice externalDevice) {
        Log.d(TAG, "onDeviceConnected: " + externalDevice.getName() + " " + externalDevice.getAddress());
        if (externalDevicesManager.isExternalPTTDevicesEnabled()) {
            handler.post(() -> getViewState().showConnectedDevice(externalDevice));
        }
    }

    @Override
    public void onDeviceDisconnected(ExternalDevice externalDevice) {
        Log.d(TAG, "onDeviceDisconnected: " + externalDevice.getName() + " " + externalDevice.getAddress());

        if (externalDevicesManager.isExternalPTTDevicesEnabled()) {
            handler.post(() -> getViewState().showDeviceInfo(externalDevice));
        }
    }
}
