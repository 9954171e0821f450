package com.syrorio.behive.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.WorkerThread;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Turns a picked image file into the Base64 JPEG that the upload endpoints take.
 */
public final class CameraUtils {

    /**
     * The longer side of the encoded image is at most this many pixels.
     */
    private static final int MAX_SIDE = 500;

    private CameraUtils() {
    }

    /**
     * Reads the file, scales it so its longer side is at most 500 px (keeping the aspect ratio),
     * compresses it as JPEG at quality 100 and returns the Base64 text. Reads the disk, so it must
     * run off the main thread.
     *
     * @throws FileNotFoundException when the file does not exist
     * @throws IllegalArgumentException when the file is not a decodable image
     */
    @WorkerThread
    public static String encodeImage(String filePath) throws FileNotFoundException {
        Bitmap bitmap;
        FileInputStream input = new FileInputStream(new File(filePath));
        try {
            bitmap = BitmapFactory.decodeStream(input);
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
                // Nothing more to release.
            }
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + filePath);
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = 1f;
        int longer = Math.max(width, height);
        if (longer > MAX_SIDE) {
            ratio = (float) longer / MAX_SIDE;
        }
        Bitmap scaled = ratio == 1f ? bitmap
                : Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width / ratio)),
                Math.max(1, (int) (height / ratio)), true);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
