/*
 * Declares the calls a presenter makes on the panic device settings screen: Bluetooth dialogs, the
 * location access request, the PTT switch state, and device scan list updates.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.externaldevice.ExternalDevice;

interface PanicDeviceSettingsView extends MvpBaseView {

    void showBluetoothRequiredDialog();

    void showBluetoothNotSupportedDialog();

    void showEnableBluetoothDialog();

    void requestLocationAccess();

    void setPttSwitchState(boolean isChecked);

    void showDeviceInfo(ExternalDevice externalDevice);

    void cleanDeviceList();

    void onScanFinished();

    void onScanStarted();
}
