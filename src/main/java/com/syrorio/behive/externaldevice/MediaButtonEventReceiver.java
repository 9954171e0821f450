/*
 * Callback through which the media session hands raw key events to its listeners.
 */
package com.syrorio.behive.externaldevice;

import android.view.KeyEvent;

interface MediaButtonEventReceiver {
    void onKeyEvent(KeyEvent keyEvent);
}
