/*
 * Runs Bluetooth LE scanning and GATT connections, and passes the platform callbacks on to two
 * listeners: ScanListener for the scan lifecycle and DeviceConnectionListener for connection and
 * GATT events. A scan runs until stopScan is called or a delayed handler message stops it after
 * 150 seconds. The scanning flag makes stopScan act once per scan, so onScanFinished fires once
 * per scan. Each scan result records the device's signal strength in rssiMap by address. The
 * connection notifications read it from there, so listeners get the last scanned value or -1. Only
 * one listener of each kind is held, and setting another replaces it.
 */
package com.syrorio.behive.externaldevice;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class BluetoothConnectionManager {

    private static final String TAG = "BTConnectionManager";
    private static final int MSG_STOP_SCAN = 1;
    /**
     * Milliseconds, as sendEmptyMessageDelayed expects, so 150000 is 150 seconds or two and a half
     * minutes.
     */
    private static final int STOP_SCAN_MSG_DELAY = 150000;

    private Context context;
    private boolean scanning;
    private ScanListener scanListener;
    private DeviceConnectionListener deviceConnectionListener;
    /**
     * Last RSSI seen for each device address while scanning. Entries are only added or
     * overwritten, so a value can come from an earlier scan.
     */
    private final HashMap<String, Integer> rssiMap = new HashMap<>();

    @Inject
    BluetoothConnectionManager(Context context) {
        this.context = context;
    }

    private BluetoothAdapter.LeScanCallback leScanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
                    Log.d(TAG, "onLeScan: " + device.getAddress() + " rssi: " + rssi + " record: " + scanRecord);
                    // Stored before notifying so a listener that connects straight away from
                    // onDeviceDiscovered already finds this RSSI.
                    rssiMap.put(device.getAddress(), rssi);
                    notifyDeviceDiscovered(device, rssi);
                }
            };

    private BluetoothGattCallback gattCallback =
            new BluetoothGattCallback() {

                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    Log.d(TAG, "onConnectionStateChange: " + newState);
                    if (newState == BluetoothProfile.STATE_CONNECTING) {
                        notifyDeviceConnecting(gatt);
                    } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                        notifyDeviceConnected(gatt);
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        notifyDeviceDisconnected(gatt);
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    // A failed discovery is dropped and never reaches the listener.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        notifyServicesDiscovered(gatt);
                    }
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    notifyCharacteristicChanged(gatt, characteristic);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    notifyCharacteristicWrite(gatt, characteristic, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                    notifyDescriptorWrite(gatt, descriptor, status);
                }
            };

    interface ScanListener {

        void onScanStarted();

        void onDeviceDiscovered(BluetoothDevice device, int rssi);

        void onScanFinished();
    }

    interface DeviceConnectionListener {

        /**
         * rssi is the last value seen for the device while scanning, or -1 if none was recorded or
         * the device is unknown.
         */
        void onDeviceConnecting(BluetoothGatt gatt, int rssi);

        void onDeviceConnected(BluetoothGatt gatt, int rssi);

        void onDeviceDisconnected(BluetoothGatt gatt, int rssi);

        void onServicesDiscovered(BluetoothGatt gatt);

        void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);

        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
    }

    /**
     * Handler(Callback) binds to the looper of the thread that constructs this manager, so the
     * timed stop runs there. Returning false lets messages with other codes fall through.
     */
    private Handler handler =
            new Handler(
                    message -> {
                        if (message.what == MSG_STOP_SCAN) {
                            stopScan();
                            return true;
                        }
                        return false;
                    });

    void setDeviceConnectionListener(DeviceConnectionListener deviceConnectionListener) {
        this.deviceConnectionListener = deviceConnectionListener;
    }

    void startScan(ScanListener listener) {
        // Stopping first sends onScanFinished to the previous listener, because scanListener is
        // replaced only afterwards. It also removes the pending timeout so it cannot cut the new
        // scan short.
        if (scanning) {
            Log.i(TAG, "startScan: Scan in progress, Canceling current scan.");
            stopScan();
        }
        scanListener = listener;
        scan();
    }

    void connectToDevice(BluetoothDevice bluetoothDevice) {
        // autoConnect is true, so the platform keeps trying to reach the device. Listeners are
        // told "connecting" at once with this GATT, before any state callback arrives.
        BluetoothGatt gattClient = bluetoothDevice.connectGatt(context, true, gattCallback);
        notifyDeviceConnecting(gattClient);
    }

    void disconnectFromDevice(BluetoothDevice bluetoothDevice) {
        // removeBond is a hidden API, so it is called via reflection
        try {
            Method m = bluetoothDevice.getClass()
                    .getMethod("removeBond", (Class[]) null);
            // Any failure, including a missing method, is printed and ignored. The steps below run
            // either way.
            m.invoke(bluetoothDevice, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new GATT with autoConnect false is opened, and listeners receive the disconnected
        // notice with it rather than with a GATT from connectToDevice.
        BluetoothGatt gattClient = bluetoothDevice.connectGatt(context, false, gattCallback);
        notifyDeviceDisconnected(gattClient);
    }

    void stopScan() {
        // The flag makes repeat calls, including the timeout after a manual stop, do nothing.
        if (scanning) {
            BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
            scanning = false;
            // Clears the pending timeout so a later scan is not ended early by an old message.
            handler.removeMessages(MSG_STOP_SCAN);
            notifyScanFinished();
        }
    }

    private void scan() {
        // The flag is set and the timeout queued before startLeScan, so a stop at any point after
        // this finds state to undo.
        scanning = true;
        notifyScanStarted();
        handler.sendEmptyMessageDelayed(MSG_STOP_SCAN, STOP_SCAN_MSG_DELAY);
        BluetoothAdapter.getDefaultAdapter().startLeScan(leScanCallback);
    }

    private void notifyScanStarted() {
        if (scanListener != null) {
            scanListener.onScanStarted();
        }
    }

    private void notifyDeviceDiscovered(BluetoothDevice bluetoothDevice, int rssi) {
        if (scanListener != null) {
            scanListener.onDeviceDiscovered(bluetoothDevice, rssi);
        }
    }

    private void notifyScanFinished() {
        if (scanListener != null) {
            scanListener.onScanFinished();
        }
    }

    private void notifyDeviceConnecting(BluetoothGatt gatt) {
        if (deviceConnectionListener != null) {
            int rssi = -1;
            // Both the device and a stored RSSI must exist. Otherwise the listener gets -1, for
            // example for a device connected without being scanned in this manager.
            if (gatt.getDevice() != null && rssiMap.get(gatt.getDevice().getAddress()) != null) {
                rssi = rssiMap.get(gatt.getDevice().getAddress());
            }
            deviceConnectionListener.onDeviceConnecting(gatt, rssi);
        }
    }

    private void notifyDeviceConnected(BluetoothGatt gatt) {
        if (deviceConnectionListener != null) {
            int rssi = -1;
            if (gatt.getDevice() != null && rssiMap.get(gatt.getDevice().getAddress()) != null) {
                rssi = rssiMap.get(gatt.getDevice().getAddress());
            }
            deviceConnectionListener.onDeviceConnected(gatt, rssi);
        }
    }

    private void notifyDeviceDisconnected(BluetoothGatt gatt) {
        if (deviceConnectionListener != null) {
            int rssi = -1;
            if (gatt.getDevice() != null && rssiMap.get(gatt.getDevice().getAddress()) != null) {
                rssi = rssiMap.get(gatt.getDevice().getAddress());
            }
            deviceConnectionListener.onDeviceDisconnected(gatt, rssi);
        }
    }

    /**
     * Reached only for successful discovery, as filtered in the GATT callback.
     */
    private void notifyServicesDiscovered(BluetoothGatt gatt) {
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onServicesDiscovered(gatt);
        }
    }

    private void notifyDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onDescriptorWrite(gatt, descriptor, status);
        }
    }

    private void notifyCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onCharacteristicChanged(gatt, characteristic);
        }
    }

    private void notifyCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onCharacteristicWrite(gatt, characteristic, status);
        }
    }
}
