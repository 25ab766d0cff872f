/*
 * Shrinks an image for upload. It first reads only the image's size, picks a power-of-two sample
 * size from it, then decodes at that size. The result is written to the cache as a JPEG at quality
 * 80.
 */
package app.media.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yy.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks images before they are uploaded.
 */
public class ImageUtil {
    public static final int MAX_SIDE = 1080;

    /**
     * A JPEG copy in the cache, at most MAX_SIDE pixels a side; the original when it cannot be
     * read or written.
     */
    public static File compress(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This pass fills only outWidth and outHeight and returns no bitmap.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles until the longer side fits. A 4000 by 3000 image tries 4000,
        // then 2000, then 1000, so it decodes at a quarter of its size as 1000 by 750. If the size
        // cannot be read, the sides are -1 and the loop stays at 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        // The name carries the current time in milliseconds, so each call writes a new file in the
        // cache directory.
        File out = new File(BaseApplication.getInstance().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return new File(path);
        }
        return out;
    }

    public static String getPath(File file) {
        return file.getAbsolutePath();
    }
}
