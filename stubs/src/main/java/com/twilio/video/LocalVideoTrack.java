// Stand-in for the Twilio Video SDK (com.twilio.video.LocalVideoTrack): this device's camera
// track. It produces no frames. After release() it can't be enabled again.
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack extends VideoTrack {

    private final CameraCapturer capturer;
    private volatile boolean released;

    private LocalVideoTrack(boolean enabled, CameraCapturer capturer) {
        super(enabled);
        this.capturer = capturer;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, CameraCapturer capturer) {
        if (context == null || capturer == null) {
            throw new NullPointerException("context and capturer must not be null");
        }
        return new LocalVideoTrack(enabled, capturer);
    }

    public CameraCapturer getVideoCapturer() {
        return capturer;
    }

    public void enable(boolean enable) {
        if (released) {
            throw new IllegalStateException("LocalVideoTrack has been released");
        }
        enabled = enable;
    }

    public void release() {
        released = true;
        enabled = false;
        removeAllRenderers();
    }
}
