/*
 * Runs Android runtime permission checks for camera, storage, audio recording, video (camera plus
 * audio) and coarse location for a fragment or activity, and reports the outcome through one
 * listener interface per feature. Each check method stores the host and listener in fields. It
 * calls the listener at once when everything is already held, and otherwise asks the host to
 * request the permission set under its own request code. The host must forward its permission
 * results to onRequestPermissionsResult, which matches the request code and sorts the reply into
 * granted, denied, rationale-needed or never-ask-again. Because this state lives in fields,
 * starting a second check before the first reply arrives replaces the earlier host and listener.
 */
package com.syrorio.behive.data.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

public class PermissionsDispatcher {
    /**
     * Request codes are distinct so that onRequestPermissionsResult can tell which check a
     * forwarded reply belongs to.
     */
    private static final int REQUEST_SHOW_CAMERA = 54;
    private static final int REQUEST_SHOW_RECORD = 50;
    private static final int REQUEST_IMAGE_PIKER = 62;
    private static final int REQUEST_VIDEO_CALL = 60;
    private static final int REQUEST_LOCATION = 66;
    private static final int REQUEST_CAMERA_IMAGE_PIKER = 64;

    /**
     * Permission sets passed to requestPermissions; Android returns grantResults in the same order
     * as the entries of the array that was requested.
     */
    private static final String[] PERMISSION_SHOW_CAMERA = new String[] {Manifest.permission.CAMERA};
    private static final String[] PERMISSION_RECORD = new String[] {Manifest.permission.RECORD_AUDIO};
    private static final String[] PERMISSION_IMGE_PIKER = new String[] {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PERMISSION_IMAGE_PICKER = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PERMISSION_SHOW_VIDEO = new String[] {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    /**
     * Last host and listeners stored by a check method; onRequestPermissionsResult reads them
     * later, so they must outlive the call that set them.
     */
    private Fragment                                target;
    private AppCompatActivity                       activity;
    private Context                                 context;
    private CameraPermissionsResultListener         cameraPermissionsListener;
    private MultiplePermissionsResultListener       multiplePermissionsResultListener;
    private RecordPermissionsResultListener         recordPermissionsResultListener;
    private PanicPermissionsResultListener          panicPermissionsResultListener;
    private VideoPermissionResultListener videoPermissionResultListener;

    /**
     * The injected Context is used for every checkSelfPermission call, so a check reflects the
     * app's grants whichever host starts it.
     */
    @Inject
    public PermissionsDispatcher(Context context) {
        this.context = context;
    }

    /**
     * The listener is stored first and the call is then delegated, so if the fragment itself
     * implements the interface, the one-argument overload replaces the passed listener with the
     * fragment.
     */
    public void showCameraWithPermissionCheck(@NonNull Fragment target, @NonNull CameraPermissionsResultListener listener) {
        this.cameraPermissionsListener = listener;
        showCameraWithPermissionCheck(target);
    }

    public void showCameraWithPermissionCheck(@NonNull Fragment target) {
        this.target = target;

        if (target instanceof CameraPermissionsResultListener)
            cameraPermissionsListener = (CameraPermissionsResultListener) target;


        boolean cameraHasPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);

        boolean hasPermissionToWriteExternalStorage = (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);

        // Camera and storage are requested together even when only one of them is missing; with
        // both held and no listener stored, nothing happens.
        if (!(hasPermissionToWriteExternalStorage && cameraHasPermission)) {
            target.requestPermissions(PERMISSION_IMGE_PIKER, REQUEST_SHOW_CAMERA);
        } else if (cameraPermissionsListener != null) {
            cameraPermissionsListener.onCameraGranted();
        }
    }

    public void showVideoCameraWithPermissionCheck(@NonNull AppCompatActivity activity, @NonNull VideoPermissionResultListener listener) {
        this.videoPermissionResultListener = listener;
        showVideoCameraWithPermissionCheck(activity);
    }

    public void showVideoCameraWithPermissionCheck(@NonNull AppCompatActivity activity) {
        this.activity = activity;

        if (activity instanceof VideoPermissionResultListener)
            videoPermissionResultListener = (VideoPermissionResultListener) activity;

        boolean cameraHasPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);

        boolean hasPermissionToRecord = (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED);

        if (!(hasPermissionToRecord && cameraHasPermission)) {
            // ActivityCompat.requestPermissions is used for an activity host so that the call also
            // works below API 23, where the reply comes back without a dialog being shown.
            ActivityCompat.requestPermissions(activity, PERMISSION_SHOW_VIDEO, REQUEST_VIDEO_CALL);
        } else if (videoPermissionResultListener != null) {
            videoPermissionResultListener.onVideoRecordGranted();
        }
    }

    public void showVideoCameraWithPermissionCheck(@NonNull Fragment target, @NonNull VideoPermissionResultListener listener) {
        this.videoPermissionResultListener = listener;
        showVideoCameraWithPermissionCheck(target);
    }

    /**
     * Same flow as the activity variant, except that the request goes through the fragment and the
     * fragment becomes the stored target.
     */
    public void showVideoCameraWithPermissionCheck(@NonNull Fragment target) {
        this.target = target;

        if (target instanceof VideoPermissionResultListener)
            videoPermissionResultListener = (VideoPermissionResultListener) target;

        boolean cameraHasPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);

        boolean hasPermissionToRecord = (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED);

        if (!(hasPermissionToRecord && cameraHasPermission)) {
            target.requestPermissions(PERMISSION_SHOW_VIDEO, REQUEST_VIDEO_CALL);
        } else if (videoPermissionResultListener != null) {
            videoPermissionResultListener.onVideoRecordGranted();
        }
    }


    public void showPickedImagePermissionCheck(@NonNull Fragment target, @NonNull MultiplePermissionsResultListener listener) {
        this.multiplePermissionsResultListener = listener;
        showPickedImagePermissionCheck(target);
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is needed here, and success is reported as onPermissionsGranted,
     * while the camera variant reports onCameraPermissionsGranted through the same listener field.
     */
    public void showPickedImagePermissionCheck(@NonNull Fragment target) {
        this.target = target;

        if (target instanceof MultiplePermissionsResultListener)
            multiplePermissionsResultListener = (MultiplePermissionsResultListener) target;

        boolean hasPermissionToWriteExternalStorage = (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);

        if (!hasPermissionToWriteExternalStorage) {
            target.requestPermissions(PERMISSION_IMAGE_PICKER, REQUEST_IMAGE_PIKER);
        } else if (multiplePermissionsResultListener != null) {
            multiplePermissionsResultListener.onPermissionsGranted();
        }
    }

    /**
     * There is no overload that takes a listener, so the listener comes only from the fragment
     * implementing MultiplePermissionsResultListener or from an earlier
     * showPickedImagePermissionCheck call.
     */
    public void showCameraPickedImagePermissionCheck(@NonNull Fragment target) {
        this.target = target;

        if (target instanceof MultiplePermissionsResultListener)
            multiplePermissionsResultListener = (MultiplePermissionsResultListener) target;

        boolean cameraHasPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);

        boolean hasPermissionToWriteExternalStorage = (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);

        if (!(hasPermissionToWriteExternalStorage && cameraHasPermission)) {
            target.requestPermissions(PERMISSION_IMGE_PIKER, REQUEST_CAMERA_IMAGE_PIKER);
        } else if (multiplePermissionsResultListener != null) {
            multiplePermissionsResultListener.onCameraPermissionsGranted();
        }
    }

    /**
     * A null listener leaves any record listener stored earlier in place instead of clearing it.
     */
    public void showRecordWithPermissionCheck(@NonNull AppCompatActivity activity, RecordPermissionsResultListener listener) {
        this.activity = activity;

        if (listener != null)
                recordPermissionsResultListener = listener;

        boolean hasPermissionToRecord = (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED);

        if (!hasPermissionToRecord) {
            ActivityCompat.requestPermissions(activity, PERMISSION_RECORD, REQUEST_SHOW_RECORD);
        } else if (recordPermissionsResultListener != null) {
            // false marks a grant that was already held, as opposed to true, which is passed after
            // a request reply.
            recordPermissionsResultListener.onRecordGranted(false);
        }
    }

    public void showRecordWithPermissionCheck(@NonNull AppCompatActivity activity) {
        // The activity itself is used as the listener when it implements the interface
        showRecordWithPermissionCheck(activity, activity instanceof RecordPermissionsResultListener
                ? (RecordPermissionsResultListener) activity : null);
    }

    public void showRecordWithPermissionCheck(@NonNull Fragment target, RecordPermissionsResultListener listener) {
        this.target = target;

        if (listener != null)
                recordPermissionsResultListener = listener;

        boolean hasPermissionToRecord = (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED);

        if (!hasPermissionToRecord) {
            target.requestPermissions(PERMISSION_RECORD, REQUEST_SHOW_RECORD);
        } else if (recordPermissionsResultListener != null) {
            recordPermissionsResultListener.onRecordGranted(false);
        }
    }

    /**
     * Only coarse location is checked and requested; the reply comes back under REQUEST_LOCATION
     * and reaches the panic listener, and a null argument keeps the listener stored earlier.
     */
    public void showLocationWithPermissionCheck(@NonNull Fragment target, PanicPermissionsResultListener listener) {
        this.target = target;

        if (listener != null)
            panicPermissionsResultListener = listener;

        boolean hasPermissionToRecord = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);

        if (!hasPermissionToRecord) {
            target.requestPermissions(PERMISSION_SHOW_LOCATION, REQUEST_LOCATION);
        } else if (panicPermissionsResultListener != null) {
            panicPermissionsResultListener.onLocationGranted();
        }
    }

    /**
     * Replies are dropped until some check has stored a host. Each branch also returns when its
     * listener is missing, and an unknown request code matches no branch, so such replies have no
     * effect.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (target == null && activity == null)
                return;

        if (requestCode == REQUEST_SHOW_CAMERA) {

            if (cameraPermissionsListener == null)
                    return;

            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as not granted for every flag.
            boolean resultCamera = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            boolean resultStorage = (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED);

            if (grantResults.length > 0 && resultCamera && resultStorage) {
                cameraPermissionsListener.onCameraGranted();
            } else {
                // A rationale flag is true when a permission was granted or the system would still
                // show its prompt. It is false only when the permission was refused and the system
                // will not ask again.
                boolean canShowRationaleCamera = (resultStorage || target.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA));
                boolean canShowRationaleStorage = (resultCamera || target.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE));

                // Four-way split: both flags false means never ask again, exactly one true reports
                // which permission can still be asked for, and both true is a plain denial.
                // Example: camera flag true and storage flag false gives
                // onCameraPermisssionNeeded(true, false).
                if (!canShowRationaleCamera && !canShowRationaleStorage) {
                    cameraPermissionsListener.onCameraNeverAskAgain();
                } else if (canShowRationaleCamera && !canShowRationaleStorage) {
                    cameraPermissionsListener.onCameraPermisssionNeeded(true, false);
                } else if (!canShowRationaleCamera && canShowRationaleStorage) {
                    cameraPermissionsListener.onCameraPermisssionNeeded(false, true);
                } else {
                    cameraPermissionsListener.onCameraDenied();
                }
            }

        } else if (requestCode == REQUEST_SHOW_RECORD) {

            boolean result = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);

            if (recordPermissionsResultListener == null)
                    return;

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recordPermissionsResultListener.onRecordGranted(true);
            } else {
                boolean canShowRationale = false;

                // The fragment takes precedence over the activity when both are stored, since each
                // kind of check method leaves the other host field untouched.
                if (target != null)
                    canShowRationale = (result || target.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO));
                else if (target == null && activity != null)
                    canShowRationale = (result || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO));

                if (canShowRationale) {
                    recordPermissionsResultListener.onRecordDenied();
                } else {
                    recordPermissionsResultListener.onRecordNeverAskAgain();
                }
            }

        } else if (requestCode == REQUEST_IMAGE_PIKER) {
            if (multiplePermissionsResultListener == null)
                    return;

            // Single-permission case: a denial that can still be asked about is
            // onPermissionsDenied, otherwise onPermissionsNeverAskAgain.
            boolean result = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (grantResults.length > 0 && result) {
                multiplePermissionsResultListener.onPermissionsGranted();
            } else {
                boolean canShowRationale = (result || target.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE));

                if (canShowRationale) {
                    multiplePermissionsResultListener.onPermissionsDenied();
                } else {
                    multiplePermissionsResultListener.onPermissionsNeverAskAgain();
                }
            }

        } else if (requestCode == REQUEST_VIDEO_CALL) {
            boolean recordResult = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean cameraResult = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (videoPermissionResultListener == null)
                    return;

            if (grantResults.length > 0 && recordResult && cameraResult) {
                videoPermissionResultListener.onVideoRecordGranted();
            } else {
                boolean canRecordShowRationale = false;
                boolean canCameraShowRationale = false;

                // Same host precedence as the record branch: the fragment first, then the
                // activity.
                if (target == null) {
                    if (target == null && activity != null) {
                        canRecordShowRationale = (recordResult || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO));
                        canCameraShowRationale = (cameraResult || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA));
                    }
                } else {
                    canRecordShowRationale = (recordResult || target.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO));
                    canCameraShowRationale = (cameraResult || target.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA));
                }

                // Same four-way split as the camera branch. Example: record flag false and camera
                // flag true gives onVideoPermisssionNeeded(false, true).
                if (!canRecordShowRationale && !canCameraShowRationale) {
                    videoPermissionResultListener.onVideoRecordNeverAskAgain();
                } else if (canRecordShowRationale && !canCameraShowRationale) {
                    videoPermissionResultListener.onVideoPermisssionNeeded(true, false);
                } else if (!canRecordShowRationale && canCameraShowRationale) {
                    videoPermissionResultListener.onVideoPermisssionNeeded(false, true);
                } else {
                    videoPermissionResultListener.onVideoRecordDenied();
                }
            }
        } else if (requestCode == REQUEST_CAMERA_IMAGE_PIKER) {
            if (multiplePermissionsResultListener == null)
                    return;

            boolean cameraResult = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean storageResult = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // A partial denial is not broken down here: the two rationale flags are combined with
            // AND, so if either permission can no longer be asked for, the result is
            // onPermissionsNeverAskAgain.
            if (cameraResult && storageResult) {
                multiplePermissionsResultListener.onCameraPermissionsGranted();
            } else {
                boolean canShowRationale = (cameraResult || target.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                        && (storageResult || target.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE));

                if (canShowRationale) {
                    multiplePermissionsResultListener.onPermissionsDenied();
                } else {
                    multiplePermissionsResultListener.onPermissionsNeverAskAgain();
                }
            }
        } else if (requestCode == REQUEST_LOCATION) {
            if (panicPermissionsResultListener == null)
                return;

            boolean result = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (grantResults.length > 0 && result) {
                panicPermissionsResultListener.onLocationGranted();
            } else {
                // As in the record branch, the rationale check decides between onLocationDenied
                // and onLocationNeverAskAgain.
                boolean canShowRationale = (result || target.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION));

                if (canShowRationale) {
                    panicPermissionsResultListener.onLocationDenied();
                } else {
                    panicPermissionsResultListener.onLocationNeverAskAgain();
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the injected Context, which
     * may not be an activity. resolveActivity makes this a no-op when nothing can handle the
     * settings intent.
     */
    public void openApplicationSettings() {
        Intent                  appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        appSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appSettingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
        if (appSettingsIntent.resolveActivity(context.getPackageManager()) != null)
                context.startActivity(appSettingsIntent);
    }

    /**
     * Resets the fragment host and three listeners. The activity, video and location listener
     * fields are kept, so replies for those request codes can still be delivered after this call.
     */
    public void clearTarget() {
        target = null;
        cameraPermissionsListener = null;
        multiplePermissionsResultListener = null;
        recordPermissionsResultListener = null;
    }

    public interface CameraPermissionsResultListener {
        void onCameraGranted();
        /**
         * The flags say which of the two permissions the system will still prompt for.
         */
        void onCameraPermisssionNeeded(boolean isCameraNeeded, boolean isStorageNeeded);
        void onCameraNeverAskAgain();
        void onCameraDenied();
    }

    public interface MultiplePermissionsResultListener {
        void onCameraPermissionsGranted();
        void onPermissionsGranted();
        void onPermissionsDenied();
        void onPermissionsNeverAskAgain();
    }

    public interface RecordPermissionsResultListener {
        /**
         * isFromRequest is true when called from a request reply and false when the grant was
         * already held.
         */
        void onRecordGranted(boolean isFromRequest);
        void onRecordDenied();
        void onRecordNeverAskAgain();
    }

    public interface VideoPermissionResultListener {
        void onVideoRecordGranted();
        void onVideoPermisssionNeeded(boolean isRecordNeeded, boolean isCameraNeeded);
        void onVideoRecordNeverAskAgain();
        void onVideoRecordDenied();
    }

    public interface PanicPermissionsResultListener {
        void onLocationGranted();
        void onLocationDenied();
        void onLocationNeverAskAgain();
    }

    /**
     * Declared after its use in showLocationWithPermissionCheck; static initialisation still sets
     * it before any instance exists.
     */
    private static final String[] PERMISSION_SHOW_LOCATION = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION};
}
