package com.syrorio.behive.externaldevice;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device as the device settings screens list it: the platform device, the signal
 * strength it was seen with and its state. State 1 is connected, 2 connecting and 3 (the initial
 * value) seen but not connected, so sorting by state lists connected devices first. Two wrappers
 * are equal when they wrap the same device, whatever their rssi or state.
 */
public class ExternalDevice {

    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_DISCONNECTED = 3;

    final BluetoothDevice bluetoothDevice;
    final int rssi;
    int state = STATE_DISCONNECTED;

    ExternalDevice(BluetoothDevice bluetoothDevice, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
    }

    public String getName() {
        return bluetoothDevice.getName();
    }

    public String getAddress() {
        return bluetoothDevice.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public int getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExternalDevice that = (ExternalDevice) o;
        return bluetoothDevice.getAddress().equals(that.bluetoothDevice.getAddress());
    }

    @Override
    public int hashCode() {
        return bluetoothDevice.getAddress().hashCode();
    }

    @Override
    public String toString() {
        return "ExternalDevice{" +
                "address=" + bluetoothDevice.getAddress() +
                ", rssi=" + rssi +
                ", state=" + state +
                '}';
    }
}
