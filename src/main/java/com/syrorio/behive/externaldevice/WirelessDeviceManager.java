/*
 * Bridges Bluetooth LE connection events to the app's external-device layer for two device kinds:
 * push-to-talk (PTT) and panic. initManager registers this object as the
 * BluetoothConnectionManager listener, walks the bonded devices, and registers a receiver for
 * connection-state broadcasts. GATT callbacks then arrive through the DeviceConnectionListener
 * methods, are classified by SupportedWirelessDevices, and are routed to the matching connected
 * device's transporter. Shared state is a single connectedPttDevice, a Vector of connected panic
 * devices and one active paired-device handler. Enable flags live in default shared preferences,
 * and listeners get a new ExternalDevice wrapper for each connecting, connected or disconnected
 * event.
 */
package com.syrorio.behive.externaldevice;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.preference.PreferenceManager;

import com.syrorio.behive.util.CollectionUtils;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton manager that is both the action listener for device data sources and the connection
 * listener for BluetoothConnectionManager, so device actions and GATT events for every tracked
 * device come back here.
 */
@Singleton
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class WirelessDeviceManager extends DeviceManager implements ExternalDeviceDataSource.DeviceActionListener, BluetoothConnectionManager.DeviceConnectionListener {

    private static final String TAG = WirelessDeviceManager.class.getSimpleName();
    private Context context;
    private BluetoothConnectionManager bluetoothConnectionManager;
    private ExternalDeviceConnectionListener externalDeviceConnectionListener;
    /**
     * The PTT device whose GATT connection was last reported as connected, or null; it is cleared
     * on disconnect only if the device matches.
     */
    private ConnectedExternalDevice connectedPttDevice;
    /**
     * Stays null until the first panic connection is handled, then becomes a Vector that holds one
     * entry per tracked panic connection; each loop checks for empty before iterating.
     */
    private List<ConnectedExternalDevice> connectedPanicDevices;
    /**
     * The only paired-device handler currently started; a new one stops the previous one before it
     * starts.
     */
    private ExternalDeviceDataSource pairedDeviceHandler;
    private SupportedWirelessDevices supportedWirelessDevices;

    @Inject
    WirelessDeviceManager(Context context, BluetoothConnectionManager bluetoothConnectionManager, SupportedWirelessDevices supportedWirelessDevices) {
        this.context = context;
        this.bluetoothConnectionManager = bluetoothConnectionManager;
        this.supportedWirelessDevices = supportedWirelessDevices;

    }

    @Override
    void initManager() {
        // The listener is set before anything else so that connection callbacks raised during the
        // later steps already reach this manager.
        bluetoothConnectionManager.setDeviceConnectionListener(this);
        // Bonded devices are examined once at start-up; later changes arrive only through
        // connectionStateReceiver, which is registered on the next line.
        checkPairedDevices();
        context.registerReceiver(connectionStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED));
        // The enable hooks run only for types whose preference flag is already true, so the state
        // chosen in an earlier session is restored.
        if (isEnabled(ExternalDeviceType.EXTERNAL_PTT)) {
            enablePTTDevices();
        }
        if (isEnabled(ExternalDeviceType.PANIC)) {
            enablePanicDevices();
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and null silences all
     * connection notifications.
     */
    void setExternalDeviceConnectionListener (ExternalDeviceConnectionListener externalDeviceConnectionListener) {
        this.externalDeviceConnectionListener = externalDeviceConnectionListener;
    }

    /**
     * Persists the flag and then runs the type's enable hook; the early return keeps a repeated
     * call from running the hook twice.
     */
    void enable(ExternalDeviceType deviceType) {
        if (isEnabled(deviceType)) {
            return;
        }
        switch (deviceType) {
            case EXTERNAL_PTT:
                // apply() writes asynchronously, but the in-memory preferences update at once, so
                // an isEnabled call right after this sees true.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("external_ptt_devices_enabled", true).apply();
                enablePTTDevices();
                break;
            case PANIC:
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("external_panic_devices_enabled", true).apply();
                enablePanicDevices();
                break;
        }
    }

    /**
     * Mirror of enable: it clears the persisted flag and tears down that type's connections, and
     * does nothing if the type is already off.
     */
    void disable(ExternalDeviceType deviceType) {
        if (!isEnabled(deviceType)) {
            return;
        }
        switch (deviceType) {
            case EXTERNAL_PTT:
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("external_ptt_devices_enabled", false).apply();
                disablePttDevices();
                break;
            case PANIC:
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("external_panic_devices_enabled", false).apply();
                disablePanicDevices();
                break;
        }
    }

    /**
     * Reads the persisted flag on every call rather than caching it, so the result always matches
     * the last enable or disable.
     */
    boolean isEnabled(ExternalDeviceType deviceType) {
        switch (deviceType) {
            case EXTERNAL_PTT:
                return PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("external_ptt_devices_enabled", false);
            case PANIC:
                return PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("external_panic_devices_enabled", false);
        }
        // Reached for enum values other than EXTERNAL_PTT and PANIC; a null type throws
        // NullPointerException at the switch instead.
        return false;
    }

    /**
     * Other device types are ignored and no scan starts for them.
     */
    void scanDevices(ExternalDeviceType deviceType, ExternalDeviceScanListener scanListener) {
        if (deviceType == ExternalDeviceType.EXTERNAL_PTT) {
            scanExternalPttDevices(scanListener);
        } else if (deviceType == ExternalDeviceType.PANIC) {
            scanPanicDevices(scanListener);
        }
    }


    private void scanExternalPttDevices(final ExternalDeviceScanListener scanListener) {
        bluetoothConnectionManager.startScan(new BluetoothConnectionManager.ScanListener() {
            @Override
            public void onScanStarted() {
                // The already connected PTT device is reported right after the scan starts, so the
                // listener shows it even before it is discovered; it can be reported a second time
                // if the scan also finds it.
                scanListener.onScanStarted();
                if (connectedPttDevice != null) {
                    scanListener.onDeviceDiscovered(connectedPttDevice.externalDevice);
                }
            }

            @Override
            public void onDeviceDiscovered(BluetoothDevice bluetoothDevice, int rssi) {
                // Each discovery is filtered by the type SupportedWirelessDevices assigns, so
                // panic or unsupported devices found by the same scan never reach this listener.
                if (supportedWirelessDevices.getSupportedDeviceTyoe(bluetoothDevice) ==
                        ExternalDeviceType.EXTERNAL_PTT) {
                    ExternalDevice externalDevice = createDeviceWrapper(bluetoothDevice, rssi);
                    // The match uses ExternalDevice.equals. A fresh wrapper for the connected
                    // device is marked connected so the scan result reflects the live connection,
                    // and it carries the scan's rssi.
                    if (connectedPttDevice != null && connectedPttDevice.externalDevice.equals(externalDevice)) {
                        externalDevice.state = ExternalDevice.STATE_CONNECTED;
                    }
                    scanListener.onDeviceDiscovered(externalDevice);
                }
            }

            @Override
            public void onScanFinished() {
                scanListener.onScanFinished();
            }
        });
    }


    private void scanPanicDevices(final ExternalDeviceScanListener scanListener) {
        bluetoothConnectionManager.startScan(new BluetoothConnectionManager.ScanListener() {
            @Override
            public void onScanStarted() {
                scanListener.onScanStarted();
                // Every tracked panic connection is reported at scan start, for the same reason as
                // in the PTT scan.
                if (CollectionUtils.isNotEmpty(connectedPanicDevices)) {
                    for (ConnectedExternalDevice connectedExternalDevice : connectedPanicDevices) {
                        scanListener.onDeviceDiscovered(connectedExternalDevice.externalDevice);
                    }
                }
            }

            @Override
            public void onDeviceDiscovered(BluetoothDevice bluetoothDevice, int rssi) {
                if (supportedWirelessDevices.getSupportedDeviceTyoe(bluetoothDevice) == ExternalDeviceType.PANIC) {
                    ExternalDevice externalDevice = createDeviceWrapper(bluetoothDevice, rssi);
                    if (CollectionUtils.isNotEmpty(connectedPanicDevices)) {
                        for (ConnectedExternalDevice connectedExternalDevice : connectedPanicDevices) {
                            // The loop stops at the first match, so one discovered device is
                            // marked connected at most once even if the list holds duplicates.
                            if (connectedExternalDevice.externalDevice.equals(externalDevice)) {
                                externalDevice.state = ExternalDevice.STATE_CONNECTED;
                                break;
                            }
                        }
                    }
                    scanListener.onDeviceDiscovered(externalDevice);
                }
            }

            @Override
            public void onScanFinished() {
                scanListener.onScanFinished();
            }
        });
    }


    /**
     * Connecting to the device that is already the connected PTT device first drops that link and
     * clears the field. connectedPttDevice is rebuilt only when onDeviceConnected reports the new
     * connection.
     */
    void connectToDevice(ExternalDevice externalDevice) {
        if (connectedPttDevice != null && connectedPttDevice.externalDevice.equals(externalDevice)) {
            bluetoothConnectionManager.disconnectFromDevice(externalDevice.bluetoothDevice);
            connectedPttDevice = null;
        }
        bluetoothConnectionManager.connectToDevice(externalDevice.bluetoothDevice);
    }

    /**
     * Only requests the disconnect; tracked state is updated later, when onDeviceDisconnected
     * arrives.
     */
    void disconnectFromDevice(ExternalDevice externalDevice) {
        bluetoothConnectionManager.disconnectFromDevice(externalDevice.bluetoothDevice);
    }


    @Override
    public void onDeviceAction(ExternalDeviceAction externalDeviceAction) {
        // Actions from the data sources of both connected devices and the paired-device handler go
        // through this one path to the base class.
        reportExternalDeviceAction(externalDeviceAction);
    }

    private void disablePttDevices() {
        // Any running scan is stopped first, so no new PTT results arrive while the connection is
        // torn down.
        bluetoothConnectionManager.stopScan();
        if (connectedPttDevice != null) {
            connectedPttDevice.transporter.gattClient.disconnect();
        }
        // Unregistering a receiver that is not registered throws, so any failure is caught and
        // printed instead of aborting the disable.
        try {
            context.unregisterReceiver(connectionStateReceiver);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Locks both this manager and the list while draining it, so other synchronized code and
     * Vector operations wait during the teardown.
     */
    private synchronized void disablePanicDevices() {
        bluetoothConnectionManager.stopScan();
        if (CollectionUtils.isNotEmpty(connectedPanicDevices)) {
            synchronized (connectedPanicDevices) {
                Iterator<ConnectedExternalDevice> iterator = connectedPanicDevices.iterator();
                while (iterator.hasNext()) {
                    try {
                        ConnectedExternalDevice connectedPanicDevice = iterator.next();
                        // The entry is removed before its GATT disconnect, so a later disconnect
                        // callback finds nothing in handlePanicDeviceDisconnected and sends no
                        // disconnected notification for it.
                        iterator.remove();
                        connectedPanicDevice.transporter.gattClient.disconnect();
                    } catch (ConcurrentModificationException e) {
                        e.fillInStackTrace();
                        break;
                    }
                }
            }
        }
    }

    private void enablePTTDevices() {

    }

    private void enablePanicDevices() {

    }

    /**
     * Every ExternalDevice in this class is built here, so a new wrapper is created per event and
     * is never reused.
     */
    private ExternalDevice createDeviceWrapper(BluetoothDevice bluetoothDevice, int rssi) {
        return new ExternalDevice(bluetoothDevice, rssi);
    }

    private void checkPairedDevices() {
        // getDefaultAdapter returns null on hardware without Bluetooth; in that case no paired
        // devices are examined.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice pairedDevice : pairedDevices) {
            onBluetoothDevicePaired(pairedDevice);
        }
    }

    /**
     * Despite its name, this also runs on each connection broadcast. Only handlers whose supported
     * connection types include RC are wired to this manager and started.
     */
    private void onBluetoothDevicePaired(BluetoothDevice bluetoothDevice) {
        if (!supportedWirelessDevices.isDeviceSupported(bluetoothDevice)) {
            return;
        }
        ExternalDeviceDataSource pairedDeviceHandler = supportedWirelessDevices.getDeviceHandler(bluetoothDevice);
        // A handler without RC support is dropped, so such devices never replace the active
        // handler.
        if (pairedDeviceHandler.getSupportedConnectionTypes().contains(WirelessDeviceConnectionType.RC)) {
            pairedDeviceHandler.setDeviceActionListener(this);
            addPairedDeviceHandler(pairedDeviceHandler);
        }
    }

    /**
     * Runs on disconnection broadcasts. The handler obtained here is stopped only if it is the
     * same instance that is currently active.
     */
    private void onBluetoothDeviceUnpaired(BluetoothDevice bluetoothDevice) {
        if (!supportedWirelessDevices.isDeviceSupported(bluetoothDevice)) {
            return;
        }
        ExternalDeviceDataSource pairedDeviceHandler = supportedWirelessDevices.getDeviceHandler(bluetoothDevice);
        if (pairedDeviceHandler.getSupportedConnectionTypes().contains(WirelessDeviceConnectionType.RC)) {
            removePairedDeviceHandler(pairedDeviceHandler);
        }
    }

    /**
     * Only one paired-device handler runs at a time. For example, if device A's handler is active
     * and device B connects, A's handler is stopped before B's starts.
     */
    private void addPairedDeviceHandler(ExternalDeviceDataSource pairedDeviceHandler) {
        if (this.pairedDeviceHandler != null) {
            this.pairedDeviceHandler.stopPairedDeviceHandling();
        }
        this.pairedDeviceHandler = pairedDeviceHandler;
        this.pairedDeviceHandler.startPairedDeviceHandling();
    }

    private void removePairedDeviceHandler(ExternalDeviceDataSource pairedDeviceHandler) {
        // The comparison is by reference, so a different handler instance for the same device
        // leaves the active handler running.
        if (this.pairedDeviceHandler != pairedDeviceHandler) {
            return;
        }
        pairedDeviceHandler.stopPairedDeviceHandling();
        this.pairedDeviceHandler = null;
    }

    /**
     * Tracks bluetooth connection state changes of supported paired devices.
     */
    private final BroadcastReceiver connectionStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing state extra gives -1, which matches neither branch, so the broadcast is
            // ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Connection maps to starting paired-device handling and disconnection maps to
            // stopping it; intermediate states such as connecting are ignored.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                onBluetoothDevicePaired(bluetoothDevice);
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                onBluetoothDeviceUnpaired(bluetoothDevice);
            }
        }
    };

    /**
     * Builds the tracked PTT record from the GATT connection. The stored wrapper gets rssi 0,
     * while the listener notification carries the reported rssi.
     */
    private void handlePttDeviceConnected(BluetoothGatt gatt, int rssi) {
        connectedPttDevice = new ConnectedExternalDevice();
        connectedPttDevice.externalDevice = createDeviceWrapper(gatt.getDevice(), 0);
        connectedPttDevice.externalDevice.state = ExternalDevice.STATE_CONNECTED;
        // The transporter is taken from SupportedWirelessDevices for this GATT connection, and its
        // data source reports actions back to this manager.
        connectedPttDevice.transporter = supportedWirelessDevices.getDataTransporter(gatt);
        connectedPttDevice.transporter.dataSource.setDeviceActionListener(this);
        // The record is assigned before service discovery starts, so the later
        // onServicesDiscovered callback finds connectedPttDevice and forwards to this transporter.
        connectedPttDevice.transporter.discoverServices();
        notifyDeviceConnected(gatt.getDevice(), rssi);
    }

    private void handlePanicDeviceConnected(BluetoothGatt gatt, int rssi) {
        // A panic connection that arrives while panic support is off is closed at once, with no
        // tracking and no notification.
        if (!isEnabled(ExternalDeviceType.PANIC)) {
            gatt.disconnect();
            return;
        }
        ConnectedExternalDevice connectedExternalDevice = new ConnectedExternalDevice();
        connectedExternalDevice.externalDevice = createDeviceWrapper(gatt.getDevice(),  rssi);
        connectedExternalDevice.externalDevice.state = ExternalDevice.STATE_CONNECTED;
        connectedExternalDevice.transporter = supportedWirelessDevices.getDataTransporter(gatt);
        connectedExternalDevice.transporter.dataSource.setDeviceActionListener(this);
        // The list is created lazily. A Vector is used because its methods are synchronized and it
        // is shared with the iteration in disablePanicDevices.
        if (connectedPanicDevices == null) {
            connectedPanicDevices = new Vector<>();
        }
        // The entry is added before discovery starts, so the GATT callbacks routed by device can
        // find its transporter.
        connectedPanicDevices.add(connectedExternalDevice);
        connectedExternalDevice.transporter.discoverServices();
        notifyDeviceConnected(gatt.getDevice(), rssi);
    }

    private void handlePttDeviceDisconnected(BluetoothGatt gatt, int rssi) {
        if (!isEnabled(ExternalDeviceType.PANIC)) {
            gatt.disconnect();
        }
        // The field is cleared only when the disconnected device is the tracked one, so a
        // disconnect from another PTT device keeps the current record.
        if (connectedPttDevice != null && connectedPttDevice.externalDevice.bluetoothDevice.equals(gatt.getDevice())) {
            connectedPttDevice = null;
        }
        // Listeners are notified whether or not the device was tracked.
        notifyDeviceDisconnected(gatt.getDevice(), rssi);
    }

    private void handlePanicDeviceDisconnected(BluetoothGatt gatt, int rssi) {
        // When no panic devices are tracked, there is nothing to remove and no notification is
        // sent.
        if (!CollectionUtils.isNotEmpty(connectedPanicDevices)) {
            return;
        }
        for (Iterator<ConnectedExternalDevice> iterator = connectedPanicDevices.iterator(); iterator.hasNext(); ) {
            ConnectedExternalDevice disConnectedPanicDevice = iterator.next();
            // Only the first matching entry is removed, and the disconnected notification is sent
            // for it alone, so an untracked panic device produces no notification.
            if (disConnectedPanicDevice.externalDevice.bluetoothDevice.equals(gatt.getDevice())) {
                iterator.remove();
                notifyDeviceDisconnected(gatt.getDevice(), rssi);
                return;
            }
        }
    }

    @Override
    public void onDeviceConnecting(BluetoothGatt gatt, int rssi) {
        // Unsupported devices produce no connecting notification; there is no type check here, so
        // any supported type is reported.
        if (!supportedWirelessDevices.isDeviceSupported(gatt.getDevice())) {
            return;
        }
        notifyDeviceConnecting(gatt.getDevice(), rssi);
    }

    @Override
    public void onDeviceConnected(BluetoothGatt gatt, int rssi) {
        BluetoothDevice bluetoothDevice = gatt.getDevice();
        // Device types other than PTT and panic are ignored, so no record is created for them.
        ExternalDeviceType externalDeviceType = supportedWirelessDevices.getSupportedDeviceTyoe(bluetoothDevice);
        if (externalDeviceType == ExternalDeviceType.EXTERNAL_PTT) {
            handlePttDeviceConnected(gatt, rssi);
        } else if (externalDeviceType == ExternalDeviceType.PANIC) {
            handlePanicDeviceConnected(gatt, rssi);
        }
    }

    @Override
    public void onDeviceDisconnected(BluetoothGatt gatt, int rssi) {
        BluetoothDevice bluetoothDevice = gatt.getDevice();
        // The GATT link is closed before classification, whatever the device type.
        gatt.disconnect();
        ExternalDeviceType externalDeviceType = supportedWirelessDevices.getSupportedDeviceTyoe(bluetoothDevice);
        if (externalDeviceType == ExternalDeviceType.EXTERNAL_PTT) {
            handlePttDeviceDisconnected(gatt, rssi);
        } else if (externalDeviceType == ExternalDeviceType.PANIC) {
            handlePanicDeviceDisconnected(gatt, rssi);
        }
    }

    /**
     * Routes the callback to the transporter of the matching tracked device. PTT events go there
     * only when the device equals connectedPttDevice; panic events go to the first list entry with
     * that device; other events are dropped.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt) {
        BluetoothDevice bluetoothDevice = gatt.getDevice();
        ExternalDeviceType externalDeviceType = supportedWirelessDevices.getSupportedDeviceTyoe(bluetoothDevice);
        if (externalDeviceType == ExternalDeviceType.EXTERNAL_PTT &&
                connectedPttDevice != null && connectedPttDevice.externalDevice.bluetoothDevice.equals(bluetoothDevice)) {
            connectedPttDevice.transporter.onServicesDiscovered();
        } else if (externalDeviceType == ExternalDeviceType.PANIC) {
            if (CollectionUtils.isNotEmpty(connectedPanicDevices)) {
                for (ConnectedExternalDevice connectedExternalDevice : connectedPanicDevices) {
                    if (connectedExternalDevice.externalDevice.bluetoothDevice.equals(bluetoothDevice)) {
                        connectedExternalDevice.transporter.onServicesDiscovered();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Uses the same routing as onServicesDiscovered, forwarding the descriptor and status
     * unchanged.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        BluetoothDevice bluetoothDevice = gatt.getDevice();
        ExternalDeviceType externalDeviceType = supportedWirelessDevices.getSupportedDeviceTyoe(bluetoothDevice);
        if (externalDeviceType == ExternalDeviceType.EXTERNAL_PTT &&
                connectedPttDevice != null && connectedPttDevice.externalDevice.bluetoothDevice.equals(bluetoothDevice)) {
            connectedPttDevice.transporter.onDescriptorWrite(descriptor, status);
        } else if (externalDeviceType == ExternalDeviceType.PANIC) {
            if (CollectionUtils.isNotEmpty(connectedPanicDevices)) {
                for (ConnectedExternalDevice connectedExternalDevice : connectedPanicDevices) {
                    if (connectedExternalDevice.externalDevice.bluetoothDevice.equals(bluetoothDevice)) {
                        connectedExternalDevice.transporter.onDescriptorWrite(descriptor, status);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same routing as well; notification data from an untracked device is dropped silently.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        BluetoothDevice bluetoothDevice = gatt.getDevice();
        ExternalDeviceType externalDeviceType = supportedWirelessDevices.getSupportedDeviceTyoe(bluetoothDevice);
        if (externalDeviceType == ExternalDeviceType.EXTERNAL_PTT &&
                connectedPttDevice != null && connectedPttDevice.externalDevice.bluetoothDevice.equals(bluetoothDevice)) {
            connectedPttDevice.transporter.onCharacteristicChanged(characteristic);
        } else if (externalDeviceType == ExternalDeviceType.PANIC) {
            if (CollectionUtils.isNotEmpty(connectedPanicDevices)) {
                for (ConnectedExternalDevice connectedExternalDevice : connectedPanicDevices) {
                    if (connectedExternalDevice.externalDevice.bluetoothDevice.equals(bluetoothDevice)) {
                        connectedExternalDevice.transporter.onCharacteristicChanged(characteristic);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same routing, forwarding the write result and its status to the matching transporter.
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        BluetoothDevice bluetoothDevice = gatt.getDevice();
        ExternalDeviceType externalDeviceType = supportedWirelessDevices.getSupportedDeviceTyoe(bluetoothDevice);
        if (externalDeviceType == ExternalDeviceType.EXTERNAL_PTT &&
                connectedPttDevice != null && connectedPttDevice.externalDevice.bluetoothDevice.equals(bluetoothDevice)) {
            connectedPttDevice.transporter.onCharacteristicWrite(characteristic, status);
        } else if (externalDeviceType == ExternalDeviceType.PANIC) {
            if (CollectionUtils.isNotEmpty(connectedPanicDevices)) {
                for (ConnectedExternalDevice connectedExternalDevice : connectedPanicDevices) {
                    if (connectedExternalDevice.externalDevice.bluetoothDevice.equals(bluetoothDevice)) {
                        connectedExternalDevice.transporter.onCharacteristicWrite(characteristic, status);
                        break;
                    }
                }
            }
        }
    }

    /**
     * All three notify helpers do nothing when no listener is set, and each builds a new wrapper
     * that carries the given rssi.
     */
    private void notifyDeviceConnecting(BluetoothDevice bluetoothDevice, int rssi) {
        if (externalDeviceConnectionListener != null) {
            ExternalDevice externalDevice = createDeviceWrapper(bluetoothDevice, rssi);
            externalDevice.state = ExternalDevice.STATE_CONNECTING;
            externalDeviceConnectionListener.onDeviceConnecting(externalDevice);
        }
    }

    private void notifyDeviceConnected(BluetoothDevice bluetoothDevice, int rssi) {
        if (externalDeviceConnectionListener != null) {
            ExternalDevice externalDevice = createDeviceWrapper(bluetoothDevice, rssi);
            externalDevice.state = ExternalDevice.STATE_CONNECTED;
            externalDeviceConnectionListener.onDeviceConnected(externalDevice);
        }
    }

    /**
     * Unlike the other notify helpers, this one sets no state, so the wrapper keeps the default
     * state of the ExternalDevice constructor.
     */
    private void notifyDeviceDisconnected(BluetoothDevice bluetoothDevice, int rssi) {
        if (externalDeviceConnectionListener != null) {
            ExternalDevice externalDevice = createDeviceWrapper(bluetoothDevice, rssi);
            externalDeviceConnectionListener.onDeviceDisconnected(externalDevice);
        }
    }
}
