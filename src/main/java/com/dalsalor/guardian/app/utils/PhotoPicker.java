/*
 * Drives the system gallery, camera and crop activities and turns their results into file paths
 * for a callback. Each open method starts an activity for result with its own request code. The
 * calling activity must pass its onActivityResult to this shared instance, which maps the code
 * back to a callback. cameraFile and cropFile stay on the singleton between the start and the
 * result, so a second start of the same kind before a result overwrites them. Files go to the
 * external cache directory when there is one, and from Android 7 they are shared through the
 * FileProvider.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/** Picks a photo from the album or the camera and crops it square, through the system apps. */
public class PhotoPicker {
    /**
     * These request codes must not clash with other request codes the calling activity uses.
     */
    private static final int REQUEST_ALBUM = 101;
    private static final int REQUEST_CAMERA = 102;
    private static final int REQUEST_CROP = 103;
    private static final PhotoPicker INSTANCE = new PhotoPicker();
    /**
     * Set when the camera or crop activity is started, and read when the matching result arrives.
     */
    private File cameraFile;
    private File cropFile;

    public interface PhotoPickCallback {
        void onAlbumResult(String photoPath);

        void onCameraResult(String cameraPath);

        void onCropResult(String clipPath);
    }

    public static PhotoPicker getInstance() {
        return INSTANCE;
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void openCamera(Activity activity) {
        // The camera writes straight into this file through EXTRA_OUTPUT, so the result path comes
        // from cameraFile, not from the result intent.
        cameraFile = file(activity, "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri(activity, cameraFile));
        // The grants let the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void startCrop(Activity activity, String path) {
        cropFile = file(activity, "crop.jpg");
        Uri output = uri(activity, cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri(activity, new File(path)), "image/*");
        intent.putExtra("crop", "true");
        // These extras ask for a square 1:1 crop scaled to 300×300 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false, the crop is written to the output URI instead of being returned
        // as a bitmap in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Putting the output URI in ClipData makes the grant flags cover it too; otherwise they
        // cover only the intent's data URI.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, PhotoPickCallback callback) {
        // Cancelled or failed results are dropped without any callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // An album result carries the picked item's URI, which is turned into a file path; a URI
        // that yields no path gives no callback.
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            String path = path(activity, data.getData());
            if (path != null) {
                callback.onAlbumResult(path);
            }
        } else if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            callback.onCameraResult(cameraFile.getPath());
        } else if (requestCode == REQUEST_CROP && cropFile != null) {
            callback.onCropResult(cropFile.getPath());
        }
    }

    private static File file(Context context, String name) {
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used then.
        File dir = context.getExternalCacheDir();
        return new File(dir != null ? dir : context.getCacheDir(), name);
    }

    private static Uri uri(Context context, File file) {
        return Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, "com.dalsalor.guardian.fileProvider", file) : Uri.fromFile(file);
    }

    /**
     * A file: URI gives its path directly; any other URI is queried for the MediaStore DATA
     * column, and a missing cursor or an empty result gives null.
     */
    private static String path(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed in finally, so the cursor is released on both return paths.
            cursor.close();
        }
    }
}
