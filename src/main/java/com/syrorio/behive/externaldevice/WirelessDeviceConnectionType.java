/*
 * Connection kinds a data source can declare it supports: LE or RC.
 */
package com.syrorio.behive.externaldevice;

enum WirelessDeviceConnectionType {
    LE, RC
}
