/*
 * Enables notifications on the data source's characteristics once GATT services are found, and
 * forwards characteristic changes to the data source. Descriptor writes are queued because the
 * GATT client accepts one outstanding write at a time. The queue head is the write in flight, and
 * each onDescriptorWrite removes it and starts the next. discoverServices must run first;
 * onServicesDiscovered then looks up each service UUID the data source lists.
 */
package com.syrorio.behive.externaldevice;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class DefaultBluetoothDataTransporter extends BluetoothDataTransporter {

    private final Queue<BluetoothGattDescriptor> pendingDescriptorWrites = new LinkedList<BluetoothGattDescriptor>();

    DefaultBluetoothDataTransporter(BluetoothGatt gattClient, ExternalDeviceDataSource deviceDataSource) {
        super(gattClient, deviceDataSource);
    }

    @Override
    void discoverServices() {
        gattClient.discoverServices();
    }

    @Override
    void onServicesDiscovered() {
        for (String sUUID : dataSource.getServiceUUID()) {
            UUID serviceUUID = UUID.fromString(sUUID);
            BluetoothGattService gattService = gattClient.getService(serviceUUID);
            // Services the device lacks are skipped without error.
            if (gattService != null) {
                enableCharacteristicNotification(gattService);
            }
        }
    }

    @Override
    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        dataSource.onCharacteristicsChanged(characteristic);
    }

    @Override
    void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {

    }

    @Override
    void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status) {
        // The head is removed whatever the status, so a failed write is not retried.
        pendingDescriptorWrites.poll();
        writeNextDescriptor();
    }

    private void writeNextDescriptor() {
        // Drops each descriptor whose write cannot be started and tries the next, stopping once
        // one write is in flight or the queue is empty.
        while (!pendingDescriptorWrites.isEmpty() && !gattClient.writeDescriptor(pendingDescriptorWrites.peek())) {
            pendingDescriptorWrites.poll();
        }
    }

    private void enableCharacteristicNotification(BluetoothGattService gattService) {
        for (BluetoothGattCharacteristic gattCharacteristic : gattService.getCharacteristics()) {
            // Exact string match against the data source's list, so its UUIDs must be lowercase to
            // equal UUID.toString output.
            if (dataSource.getCharacteristicsUUID().contains(gattCharacteristic.getUuid().toString())) {
                gattClient.setCharacteristicNotification(gattCharacteristic, true);
                BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                pendingDescriptorWrites.add(descriptor);
                // A write is started only when this descriptor was the first queued. For two
                // matching characteristics, the first add gives size 1 and writes at once; the
                // second gives size 2 and waits until onDescriptorWrite removes the first.
                if (pendingDescriptorWrites.size() == 1) {
                    writeNextDescriptor();
                }
            }
        }
    }
}
