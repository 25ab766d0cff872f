package com.common.media.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.storage.file.FileUris;

import java.io.File;

/**
 * Stand-in for the image picker library's PhotoPicker (not served): opens the camera or the album
 * for a result. The camera writes its photo to a new file in the app's cache, whose Uri is kept in
 * FileUris.cameraUri, and answers request 5001; the album answers request 5002 with the picked
 * image's Uri as the result's data.
 */
public class PhotoPicker {
    public static final int REQUEST_CAMERA = 5001;
    public static final int REQUEST_ALBUM = 5002;

    public static void openCamera(Activity activity) {
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        FileUris.cameraUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileUris.cameraUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
