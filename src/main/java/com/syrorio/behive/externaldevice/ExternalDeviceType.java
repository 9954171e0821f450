/*
 * Kinds of wireless device that can be enabled, disabled and scanned separately.
 */
package com.syrorio.behive.externaldevice;

enum ExternalDeviceType {
    EXTERNAL_PTT,
    PANIC
}
