package com.syrorio.behive.util;

import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

/**
 * Bitmap helpers for images picked from the camera or gallery.
 */
public final class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    private BitmapUtils() {
    }

    /**
     * The EXIF orientation tag of the image file (one of the ExifInterface.ORIENTATION_*
     * values), ORIENTATION_NORMAL when the file has no tag, or -1 when the file cannot be read.
     */
    public static int getExifOrientation(String filePath) {
        if (filePath == null) return -1;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            Log.e(TAG, "getExifOrientation: cannot read " + filePath, e);
            return -1;
        }
    }
}
