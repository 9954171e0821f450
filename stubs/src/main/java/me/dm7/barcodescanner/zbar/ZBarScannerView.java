// Stand-in for me.dm7.barcodescanner.zbar.ZBarScannerView (barcodescanner ZBar module; the served AAR needs
// native libraries that do not load on the JVM). Frames are decoded with ZXing core instead.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the back camera's preview and decodes its frames until a barcode is found. The first
 * result goes to the result handler on the main thread; decoding then stops until
 * {@link #startCamera()} is called again.
 */
public class ZBarScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "ZBarScannerView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;
    private Camera camera;
    private SurfaceView surfaceView;
    private ExecutorService decoder;
    private boolean surfaceReady;
    private volatile boolean decoding;
    private volatile boolean resultDelivered;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Opens the back camera and starts the preview; without a camera nothing is shown. */
    public void startCamera() {
        if (camera != null) return;
        try {
            // The camera is opened on the calling thread, while the barcodescanner library opens
            // it on a background camera handler thread.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot open the camera", e);
            camera = null;
        }
        if (camera == null) return;
        resultDelivered = false;
        decoder = Executors.newSingleThreadExecutor();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        // Only a bare preview surface is added, with none of the viewfinder overlay that the
        // library draws over the preview.
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Stops the preview and releases the camera. */
    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (decoder != null) {
            decoder.shutdownNow();
            decoder = null;
        }
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
            removeView(surfaceView);
            surfaceView = null;
        }
        surfaceReady = false;
        decoding = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null || !surfaceReady) return;
        camera.stopPreview();
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            // The preview is always turned by 90 degrees, while the library works out the angle
            // from the camera and the screen rotation.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // Continuous focus is used where it is supported, instead of the library's repeated
            // auto-focus calls.
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "Cannot start the camera preview", e);
        }
    }

    /** Decodes one frame at a time on a worker thread; frames arriving meanwhile are skipped. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null || decoding || resultDelivered || decoder == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        final byte[] frame = data.clone();
        decoding = true;
        decoder.execute(() -> {
            try {
                String text = decode(frame, width, height);
                if (text != null && !resultDelivered) {
                    // After the first result, frames are no longer decoded but the preview keeps
                    // running, whereas the library stops the preview and offers
                    // resumeCameraPreview to go on.
                    resultDelivered = true;
                    mainHandler.post(() -> {
                        if (resultHandler != null) {
                            resultHandler.handleResult(new Result(text));
                        }
                    });
                }
            } finally {
                decoding = false;
            }
        });
    }

    /** The text of a barcode in an NV21 frame, or null when none is found. */
    private String decode(byte[] nv21, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Receives the decoded barcode. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }
}
