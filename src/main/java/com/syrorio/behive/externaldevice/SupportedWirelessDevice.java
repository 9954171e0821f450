/*
 * Describes one recognised wireless device model: its classic and LE advertised names, its device
 * type, the data source that interprets its events, and a provider that builds a data transporter
 * for a GATT connection. The nested Builder collects these values and copies them into a new
 * object in build.
 */
package com.syrorio.behive.externaldevice;

import android.bluetooth.BluetoothGatt;

class SupportedWirelessDevice {

    private ExternalDeviceDataSource wirelessDeviceHandler;

    private BluetoothDataTransportProvider dataTransportProvider;

    private String name;

    private String leName;

    private ExternalDeviceType externalDeviceType;

    String getName() {
        return name;
    }

    String getLeName() {
        return leName;
    }

    ExternalDeviceDataSource getWirelessDeviceHandler() {
        return wirelessDeviceHandler;
    }

    /**
     * This device's own data source goes to the provider, so the transporter reports into that
     * handler; if dataTransportProvider was never set on the Builder, this call throws a
     * NullPointerException.
     */
    BluetoothDataTransporter getBluetoothDataTransporter(BluetoothGatt bluetoothGatt) {
        return dataTransportProvider.provideDataTransporter(bluetoothGatt, wirelessDeviceHandler);
    }

    static class Builder {

        private ExternalDeviceDataSource wirelessDeviceHandler;

        private BluetoothDataTransportProvider dataTransportProvider;

        private String name;

        private String leName;

        private ExternalDeviceType externalDeviceType;

        /**
         * The data source is the one value the Builder requires. Every setter is optional, and a
         * value left unset stays null, as leName does for a device known only by its classic name.
         */
        Builder(ExternalDeviceDataSource wirelessDeviceHandler) {
            this.wirelessDeviceHandler = wirelessDeviceHandler;
        }

        public Builder setDataTransportProvider(BluetoothDataTransportProvider dataTransportProvider) {
            this.dataTransportProvider = dataTransportProvider;
            return this;
        }

        Builder setName(String name) {
            this.name = name;
            return this;
        }

        Builder setLeName(String leName) {
            this.leName = leName;
            return this;
        }

        Builder setExternalDeviceType(ExternalDeviceType externalDeviceType) {
            this.externalDeviceType = externalDeviceType;
            return this;
        }

        SupportedWirelessDevice build() {
            SupportedWirelessDevice supportedWirelessDevice = new SupportedWirelessDevice();
            supportedWirelessDevice.wirelessDeviceHandler = wirelessDeviceHandler;
            supportedWirelessDevice.dataTransportProvider = dataTransportProvider;
            supportedWirelessDevice.externalDeviceType = externalDeviceType;
            supportedWirelessDevice.name = name;
            supportedWirelessDevice.leName = leName;

            return supportedWirelessDevice;
        }

    }

    ExternalDeviceType getExternalDeviceType() {
        return externalDeviceType;
    }

    /**
     * Lets each device choose its transporter class; a constructor reference that takes a
     * BluetoothGatt and a data source fits this interface.
     */
    interface BluetoothDataTransportProvider {
        BluetoothDataTransporter provideDataTransporter(BluetoothGatt bluetoothGatt,
                                                        ExternalDeviceDataSource externalDeviceDataSource);
    }
}
