package com.app.storage.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yy.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files the app sends.
 */
public class FileHelper {
    /**
     * The longest side, in pixels, of an image the app sends.
     */
    public static final int MAX_SIDE = 1280;

    /**
     * A JPEG copy of the image at the path, scaled down to MAX_SIDE, in the app's cache; null when
     * the image cannot be read or written.
     */
    public static File prepareImage(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. If the file cannot be read, outWidth stays -1, the
        // loop ends at 1 and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits. A 5000-pixel side goes 5000, 2500,
        // 1250, so inSampleSize ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File file = new File(BaseApplication.getInstance().getCacheDir(), "send_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 85 is the JPEG quality out of 100. A write failure returns null instead of the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * The file's path, or "" for none.
     */
    public static String getImagePath(File file) {
        return file == null ? "" : file.getAbsolutePath();
    }
}
