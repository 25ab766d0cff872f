package com.app.storage.file;

import android.net.Uri;

/**
 * Uris of files the app hands to other apps.
 */
public class FileUris {
    /**
     * Where the camera last opened by PhotoPicker writes its photo.
     */
    public static Uri cameraUri;
}
