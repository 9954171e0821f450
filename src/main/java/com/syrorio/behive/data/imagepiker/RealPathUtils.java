/*
 * Resolves a picked image Uri to a readable file path in up to three steps. A file Uri gives its
 * path directly; otherwise the MediaStore DATA column is looked up; and if that yields nothing
 * readable, the content is streamed into one fixed cache file. getRealPath runs these steps,
 * getDataColumnPath picks the lookup by document authority, and queryDataColumn runs the
 * single-row query.
 */
package com.syrorio.behive.data.imagepiker;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri of a picked image into a path of a file that can be read directly.
 */
public final class RealPathUtils {

    private static final String TAG = "RealPathUtils";

    private RealPathUtils() {
    }

    /**
     * The file path behind the Uri. file:// Uris give their path. content:// Uris (documents
     * provider, media store, downloads) give the media file path when the provider reports one;
     * otherwise the content is copied into the app's cache directory and that copy's path is
     * returned. Null when the Uri cannot be read at all.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // A provider query that throws a RuntimeException is logged and treated as no path, so the
        // cache copy below still runs.
        try {
            path = getDataColumnPath(context, uri);
        } catch (RuntimeException e) {
            Log.w(TAG, "getRealPath: no file path for " + uri, e);
        }
        // A reported path that this process cannot read also falls through to the copy.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDataColumnPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Ids look like "primary:DCIM/a.jpg"; the limit of 2 keeps any later colons inside
                // the path, giving the external storage directory plus "/DCIM/a.jpg". Any volume
                // other than primary returns null.
                String[] split = documentId.split(":", 2);
                if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // For example, "raw:/storage/emulated/0/Download/x.png" yields
                // "/storage/emulated/0/Download/x.png".
                if (documentId.startsWith("raw:")) {
                    return documentId.substring("raw:".length());
                }
                // Any other id must be numeric, because it is appended to the public downloads
                // Uri; a non-numeric id yields null, and the caller then copies the content.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An id such as "image:42" queries the images table with _id=42.
                String[] split = documentId.split(":", 2);
                if (split.length != 2) return null;
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) return null;
        try {
            // Only the first row is read, and the finally block closes the cursor on every return.
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Copies the content into cache/picked_images (one file, overwritten on each pick) and
     * returns its path, or null when the content cannot be opened.
     */
    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picked_images");
        if (!dir.exists() && !dir.mkdirs()) return null;
        // Because the file name is fixed, a path returned by an earlier call ends up holding the
        // newest pick's bytes.
        File target = new File(dir, "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // The output stream is already open by this point, so the target file exists and may
            // be empty when null is returned.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            // Copies 8 KB at a time until read returns -1, writing only the bytes actually read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copyToCache: cannot read " + uri, e);
            return null;
        }
    }
}
