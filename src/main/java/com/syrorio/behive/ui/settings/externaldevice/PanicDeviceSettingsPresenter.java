/*
 * Drives the panic-device settings screen through Moxy's view state. Before scanning it checks
 * support, Bluetooth and location in that order; init then syncs the switch with the manager's
 * enabled flag, registers itself for connection events and starts a scan. Scan and connection
 * callbacks are posted to a handler and their devices are passed to showDeviceInfo, where the view
 * decides which list each belongs in. onDestroy unregisters the listener and drops pending posts.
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
public class PanicDeviceSettingsPresenter extends MvpBasePresenter<PanicDeviceSettingsView> implements
        ExternalDeviceConnectionListener{

    private static final String TAG = PanicDeviceSettingsPresenter.class.getSimpleName();
    private ExternalDevicesManager externalDevicesManager;
    /**
     * Created with the presenter, so posts run on the looper of the thread that built it; scan and
     * connection callbacks reach the view state only through it.
     */
    private Handler handler = new Handler();

    @Inject
    PanicDeviceSettingsPresenter(ExternalDevicesManager externalDevicesManager) {
        this.externalDevicesManager = externalDevicesManager;
    }

    /**
     * Also called from the fragment's refresh button, so the checks and scan are repeated on every
     * refresh.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (checkFeatureState()) {
            init();
        }
    }

    /**
     * Checks run again because location may still be off after Bluetooth was enabled.
     */
    void handleBluetoothEnabled() {
        if (checkFeatureState()) {
            init();
        }
    }

    void handleBluetoothDisabled() {
        getViewState().showBluetoothRequiredDialog();
    }

    /**
     * Any state other than STATE_CONNECTED leads to a connect request; the disconnect branch is
     * reached only for connected devices.
     */
    void handleDeviceSelected(ExternalDevice externalDevice) {
        // ExternalDevice.STATE_CONNECTED: device is connected
        if (externalDevice.getState() != ExternalDevice.STATE_CONNECTED) {
            externalDevicesManager.connectToExternalDevice(externalDevice);
        } else if (externalDevice.getState() != ExternalDevice.STATE_DISCONNECTED) {
            externalDevicesManager.disconnectFromExternalDevice(externalDevice);
        }
    }

    void handleSwitchChange(boolean isChecked) {
        // Enabling sets the manager's flag before init reads it back, so the scan starts;
        // disabling clears both lists on screen.
        if (isChecked) {
            externalDevicesManager.enablePanicDevices();
            init();
        } else {
            externalDevicesManager.disablePanicDevices();
            getViewState().cleanDeviceList();
        }
    }

    private void init() {
        // If the manager reports panic devices disabled, only the switch is synced off and no
        // listener or scan is set up.
        boolean enable = externalDevicesManager.isPanicExternalDevicesEnabled();
        getViewState().setPttSwitchState(enable);
        if (enable) {
            externalDevicesManager.setExternalDeviceConnectionListener(this);
            externalDevicesManager.scanPanicDevices(new ExternalDeviceScanListener() {
                @Override
                public void onScanStarted() {
                    Log.d(TAG, "onScanStarted: ");
                    // Scan callbacks are posted rather than forwarded directly so view-state
                    // commands run on the handler's thread.
                    handler.post(() -> getViewState().onScanStarted());
                }

                @Override
                public void onDeviceDiscovered(ExternalDevice externalDevice) {
                    handler.post(() -> getViewState().showDeviceInfo(externalDevice));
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
        // Cleared so the manager stops calling into this presenter after it is destroyed.
        externalDevicesManager.setExternalDeviceConnectionListener(null);
        handler.removeCallbacksAndMessages(null);
    }

    private boolean checkFeatureState() {
        // Only the first failing check shows a prompt. Example: with Bluetooth and location both
        // off, only the enable-Bluetooth prompt appears; location is checked again through
        // handleBluetoothEnabled.
        if (!externalDevicesManager.isFeatureSupported()) {
            getViewState().showBluetoothNotSupportedDialog();
            return false;
        } else if (!externalDevicesManager.isBluetoothEnabled()) {
            getViewState().showEnableBluetoothDialog();
            return false;
        } else if (!externalDevicesManager.isLocationEnabled()) {
            getViewState().requestLocationAccess();
            return false;
        }
        return true;
    }

    @Override
    public void onDeviceConnecting(ExternalDevice externalDevice) {
        Log.d(TAG, "onDeviceConnecting: " + externalDevice.getName() + " " + externalDevice.getAddress());
        // Events are dropped while panic devices are disabled, so lists emptied by switching off
        // are not refilled.
        if (externalDevicesManager.isPanicExternalDevicesEnabled()) {
            handler.post(() -> getViewState().showDeviceInfo(externalDevice));
        }
    }

    @Override
    public void onDeviceConnected(ExternalDevice externalDevice) {
        Log.d(TAG, "onDeviceConnected: " + externalDevice.getName() + " " + externalDevice.getAddress());
        if (externalDevicesManager.isPanicExternalDevicesEnabled()) {
            handler.post(() -> getViewState().showDeviceInfo(externalDevice));
        }
    }

    @Override
    public void onDeviceDisconnected(ExternalDevice externalDevice) {
        Log.d(TAG, "onDeviceDisconnected: " + externalDevice.getName() + " " + externalDevice.getAddress());
        if (externalDevicesManager.isPanicExternalDevicesEnabled()) {
            handler.post(() -> getViewState().showDeviceInfo(externalDevice));
        }
    }
}
