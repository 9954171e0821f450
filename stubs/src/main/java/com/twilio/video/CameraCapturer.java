// Stand-in for the Twilio Video SDK (com.twilio.video.CameraCapturer): which camera a local
// video track would capture from. No camera is opened here.
package com.twilio.video;

import android.content.Context;

public class CameraCapturer {

    public enum CameraSource {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    private volatile CameraSource cameraSource;

    public CameraCapturer(Context context, CameraSource cameraSource) {
        if (context == null || cameraSource == null) {
            throw new NullPointerException("context and cameraSource must not be null");
        }
        this.cameraSource = cameraSource;
    }

    public CameraSource getCameraSource() {
        return cameraSource;
    }

    /** Front to back, or back to front. */
    public synchronized void switchCamera() {
        cameraSource = cameraSource == CameraSource.FRONT_CAMERA ? CameraSource.BACK_CAMERA
                : CameraSource.FRONT_CAMERA;
    }
}
