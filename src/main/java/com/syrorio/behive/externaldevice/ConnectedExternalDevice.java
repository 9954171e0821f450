/*
 * Pairs an external device with the transporter carrying its GATT traffic.
 */
package com.syrorio.behive.externaldevice;

class ConnectedExternalDevice {

    ExternalDevice externalDevice;
    BluetoothDataTransporter transporter;
}
