/*
 * Actions an external device can trigger. AinalDeviceDataSource produces three of them but not
 * TOGGLE_PAGING.
 */
package com.syrorio.behive.externaldevice;

enum ExternalDeviceAction {
    START_PAGING, END_PAGING, TOGGLE_PAGING, SEND_PANIC
}
