/*
 * Lets a Fragment obtain an image from the camera, from the gallery, or from a chooser offering
 * both, and reports the chosen image as a Uri to an OnImageSelectedListener. A pick method records
 * the target fragment and the listener, then a start method launches the intent with a request
 * code. The fragment must forward its activity result to handleActivityResult, which routes by
 * that code. On the camera path, getCameraIntent creates the output file and stores its Uri in
 * cameraImageUri for the result handler to report, so the same instance must receive the result.
 */
package com.syrorio.behive.data.imagepiker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ImagePicker {
    /**
     * Distinct request codes let handleActivityResult tell the three launch paths apart.
     */
    private static final int REQ_CODE_CAMERA = 8;
    private static final int REQ_CODE_GALLERY = 14;
    private static final int REQ_CODE_ALL = 17;

    private Fragment target;
    private Context context;
    private Uri cameraImageUri;
    private OnImageSelectedListener imageSelectedListener;


    @Inject
    public ImagePicker(Context context) {
        this.context = context;
    }

    /**
     * The explicit listener is overwritten by pickImage(target) when the fragment itself
     * implements OnImageSelectedListener.
     */
    public void pickImage(Fragment target, OnImageSelectedListener imageSelectedListener) {
        this.imageSelectedListener = imageSelectedListener;
        pickImage(target);
    }


    public void pickImage(Fragment target) {
        if (target instanceof OnImageSelectedListener) {
            imageSelectedListener = (OnImageSelectedListener) target;
        }

        this.target = target;

        startAllIntents();
    }

    public void pickImageFromGallery(Fragment target) {
        if (target instanceof OnImageSelectedListener) {
            imageSelectedListener = (OnImageSelectedListener) target;
        }

        this.target = target;

        startGalleryIntent();
    }

    public void pickImageFromCamera(Fragment target) {
        if (target instanceof OnImageSelectedListener) {
            imageSelectedListener = (OnImageSelectedListener) target;
        }

        this.target = target;

        startCameraIntent();
    }

    /**
     * The public start methods use target, so a pick method must have run first.
     */
    public void startCameraIntent() {
        Intent cameraIntent = getCameraIntent();

        if (cameraIntent == null) return;

        target.startActivityForResult(cameraIntent, REQ_CODE_CAMERA);
    }


    @Nullable
    private Intent getCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With no camera app no intent is built, and the temp file is only created after this
        // check.
        if (takePictureIntent.resolveActivity(target.getActivity().getPackageManager()) == null) {
            error();
            return null;
        }

        File photoFile = getImageFile();

        if (photoFile == null) return null;

        // Camera apps get a content Uri whose authority is the package name plus .provider, which
        // must match the app's declared FileProvider; each app that can handle the capture is
        // granted read and write on it.
        Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", photoFile);

        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        return takePictureIntent;
    }

    private File getImageFile() {
        File file = null;
        try {
            // The timestamp prefix plus the random suffix from createTempFile keep names unique,
            // so two picks in the same second still get different files.
            String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + "_";
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            file = File.createTempFile(imageFileName, ".jpg", storageDir);
            // Stored as a file Uri, not the content Uri given to the camera; this is what the
            // listener receives.
            cameraImageUri = Uri.fromFile(file);

        } catch (IOException e) {
            e.printStackTrace();
            error();
        }
        return file;
    }

    /**
     * Calling getCameraIntent here creates the output file even if the user then picks from the
     * gallery.
     */
    public void startAllIntents() {
        List<Intent> intents = new ArrayList<>();

        Intent galleryIntent = getGalleryIntent();
        if (galleryIntent != null)
            intents.add(galleryIntent);

        Intent cameraIntent = getCameraIntent();
        if (cameraIntent != null)
            intents.add(cameraIntent);

        if (intents.isEmpty()) return;

        // The last intent becomes the chooser's main target and the rest go in as extra initial
        // intents. With both available, the list [gallery, camera] yields a chooser over the
        // camera with the gallery added; with only one, that one is wrapped and the extras array
        // is empty.
        Intent chooserIntent = Intent.createChooser(intents.get(intents.size() - 1), "Select source");
        intents.remove(intents.get(intents.size() - 1));
        Parcelable[] initialIntentsArr = intents.toArray(new Parcelable[intents.size()]);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntentsArr);

        target.startActivityForResult(chooserIntent, REQ_CODE_ALL);
    }


    public void startGalleryIntent() {
        Intent galleryIntent = getGalleryIntent();

        if (galleryIntent == null) return;

        target.startActivityForResult(galleryIntent, REQ_CODE_GALLERY);
    }


    @Nullable
    private Intent getGalleryIntent() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        if (photoPickerIntent.resolveActivity(target.getActivity().getPackageManager()) == null) {

            photoPickerIntent = null;
            error();
        }
        return photoPickerIntent;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored without notifying the listener.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_CAMERA:
                    onActivityResultCamera(cameraImageUri);
                    break;
                case REQ_CODE_GALLERY:
                    onActivityResultGallery(data);
                    break;
                case REQ_CODE_ALL:
                    // Gallery apps return the picked Uri in data, while the camera writes to
                    // EXTRA_OUTPUT and may return no data, so a missing Uri is read as a camera
                    // result.
                    if (data == null || data.getData() == null) {
                        onActivityResultCamera(cameraImageUri);
                    } else {
                        onActivityResultGallery(data);
                    }
                    break;
                default:
                    error();
            }
        }
    }

    private void onActivityResultCamera(Uri imageUri) {
        complete(imageUri);
    }

    private void onActivityResultGallery(Intent data) {
        Uri imageUri = data.getData();
        if (imageUri == null) {
            error();
            return;
        }

        //Get the real path
        String path = RealPathUtils.getRealPath(target.getActivity(), imageUri);
        // A null path ends the pick through error() without calling the listener.
        if (path == null) {
            error();
            return;
        }

        // The path is turned back into a file Uri, with Uri.parse as the fallback if building it
        // throws.
        try {
            imageUri = Uri.fromFile(new File(path));
        } catch (Exception e) {
            imageUri = Uri.parse(path);
        }

        complete(imageUri);
    }


    public void complete(Uri imageUri) {
        // Without a listener the selection is dropped.
        if (imageSelectedListener != null) {
            imageSelectedListener.onImageSelected(imageUri);
        }
    }

    public void error() {

    }


    public interface OnImageSelectedListener {
        void onImageSelected(Uri imageUri);
    }

    public interface OnErrorListener {
        void onError();
    }
}
