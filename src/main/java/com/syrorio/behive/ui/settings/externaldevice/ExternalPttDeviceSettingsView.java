/*
 * Lists the screen calls a presenter makes for Bluetooth setup, location access, device scanning
 * and showing found or connected devices; ExternalPttDeviceSettingsView$$State implements each one
 * and queues it for replay.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.externaldevice.ExternalDevice;

interface ExternalPttDeviceSettingsView extends  MvpBaseView  {

    void showEnableBluetoothDialog();

    void showBluetoothRequiredDialog();

    void showBluetoothNotSupportedDialog();

    void requestLocationAccess();

    void setPttSwitchState(boolean isChecked);

    void showDeviceInfo(ExternalDevice externalDevice);

    void onScanStarted();

    void onScanFinished();

    void cleanDeviceList();

    void showConnectedDevice(ExternalDevice externalDevice);
}
