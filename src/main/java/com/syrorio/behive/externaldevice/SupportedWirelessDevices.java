/*
 * Holds the fixed catalogue of recognised wireless devices and resolves a Bluetooth device to its
 * entry by advertised name. Each lookup reads the device name and gives up on a blank one.
 * Otherwise it scans the list in insertion order and compares the name exactly with the classic
 * name and the LE name of each entry. The first match supplies a yes-or-no answer, the device
 * type, the data source, or a transporter built for a GATT connection. The catalogue is built once
 * in the constructor, and each entry gets its own data source sharing the injected media session
 * manager.
 */
package com.syrorio.behive.externaldevice;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Build;

import com.syrorio.behive.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class SupportedWirelessDevices {

    /**
     * Filled once in the constructor and not changed afterwards by this class.
     */
    private List<SupportedWirelessDevice> supportedExternalDeviceList;

    private Context context;

    private MediaSessionManager mediaSessionManager;

    @Inject
    SupportedWirelessDevices(Context context, MediaSessionManager mediaSessionManager) {
        this.context = context;
        this.mediaSessionManager = mediaSessionManager;
        initSupportedExternalDeviceList();
    }

    /**
     * A device advertising an entry's LE name matches even if that entry's classic name differs;
     * the comparison is case-sensitive, so a name that differs only in letter case does not match.
     */
    boolean isDeviceSupported(BluetoothDevice bluetoothDevice) {
        String bluetoothName = bluetoothDevice.getName();
        if (StringUtil.isBlank(bluetoothName)) {
            return false;
        }

        // Entries with a null name or a null LE name cannot match on that field, because equals
        // with a null argument returns false.
        for (SupportedWirelessDevice supportedWirelessDevice : supportedExternalDeviceList) {
            if (bluetoothName.equals(supportedWirelessDevice.getName())
                || bluetoothName.equals(supportedWirelessDevice.getLeName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Null comes back both for a blank name and for an unknown device, so callers cannot tell the
     * two cases apart.
     */
    ExternalDeviceType getSupportedDeviceTyoe(BluetoothDevice bluetoothDevice) {
        String bluetoothName = bluetoothDevice.getName();
        if (StringUtil.isBlank(bluetoothName)) {
            return null;
        }

        for (SupportedWirelessDevice supportedWirelessDevice : supportedExternalDeviceList) {
            if (bluetoothName.equals(supportedWirelessDevice.getName())
                    || bluetoothName.equals(supportedWirelessDevice.getLeName())) {
                return supportedWirelessDevice.getExternalDeviceType();
            }
        }

        return null;
    }

    ExternalDeviceDataSource getDeviceHandler(BluetoothDevice bluetoothDevice) {
        String bluetoothName = bluetoothDevice.getName();
        if (StringUtil.isBlank(bluetoothName)) {
            return null;
        }

        for (SupportedWirelessDevice supportedWirelessDevice : supportedExternalDeviceList) {
            if (bluetoothName.equals(supportedWirelessDevice.getName())
                    || bluetoothName.equals(supportedWirelessDevice.getLeName())) {
                return supportedWirelessDevice.getWirelessDeviceHandler();
            }
        }

        return null;
    }

    /**
     * The name comes from the device behind the GATT connection, and a new transporter is built on
     * each call.
     */
    BluetoothDataTransporter getDataTransporter(BluetoothGatt bluetoothGatt) {
        BluetoothDevice bluetoothDevice = bluetoothGatt.getDevice();

        String bluetoothName = bluetoothDevice.getName();
        if (StringUtil.isBlank(bluetoothName)) {
            return null;
        }

        for (SupportedWirelessDevice supportedWirelessDevice : supportedExternalDeviceList) {
            if (bluetoothName.equals(supportedWirelessDevice.getName())
                    || bluetoothName.equals(supportedWirelessDevice.getLeName())) {
                return supportedWirelessDevice.getBluetoothDataTransporter(bluetoothGatt);
            }
        }

        return null;
    }

    /**
     * Order only matters if two entries share a name, because the first one in the list wins.
     */
    private void initSupportedExternalDeviceList() {
        supportedExternalDeviceList = new ArrayList<>();

        // This entry matches by classic name only, and its data source listens for headset events
        // rather than GATT data.
        supportedExternalDeviceList.add(
            new SupportedWirelessDevice.Builder(new WandfuDeviceDataSource(context, mediaSessionManager))
                .setExternalDeviceType(ExternalDeviceType.EXTERNAL_PTT)
                .setDataTransportProvider(DefaultBluetoothDataTransporter::new)
                .setName("DellKing PTT Mic")
                .build()
        );

        supportedExternalDeviceList.add(
            new SupportedWirelessDevice.Builder(new PrymeDeviceDataSource(context, mediaSessionManager))
                .setDataTransportProvider(DefaultBluetoothDataTransporter::new)
                .setExternalDeviceType(ExternalDeviceType.EXTERNAL_PTT)
                .setName("BTH-600-PTT")
                .setLeName("PTT-Z")
                .build()
        );

        supportedExternalDeviceList.add(
            new SupportedWirelessDevice.Builder(new AinalDeviceDataSource(context, mediaSessionManager))
                .setDataTransportProvider(DefaultBluetoothDataTransporter::new)
                .setExternalDeviceType(ExternalDeviceType.EXTERNAL_PTT)
                .setLeName("APTT300B74")
                .build()
        );

        // This is the one entry with its own transporter type and the PANIC device type, and it
        // matches by LE name only.
        supportedExternalDeviceList.add(
            new SupportedWirelessDevice.Builder(new ITrackDeviceDataSource(context, mediaSessionManager))
                .setDataTransportProvider(ITrackDataTransporter::new)
                .setExternalDeviceType(ExternalDeviceType.PANIC)
                .setLeName("iTrack")
                .build()
        );

    }

}
