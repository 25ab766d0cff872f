package com.yy.tool.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What the photo tools share: reading picked images at a bounded size, and handing a made image
 * to the image editor.
 */
public class ImageResults {
    /**
     * The longest side of a decoded picture, in pixels.
     */
    public static final int MAX_SIDE = 1080;

    /**
     * The image at the path, at most MAX_SIDE pixels a side; null when it cannot be read.
     */
    public static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size until the longer side fits. For a 4000x3000 picture, 4000/2 is
        // 2000 and 4000/4 is 1000, so the sample is 4 and the result is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // Mutable so the tools can draw straight onto the decoded picture with a Canvas.
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Saves the image in the cache and opens it in the editor.
     */
    public static void openInEditor(Context context, Bitmap image) throws IOException {
        // The timestamp gives each result its own file in the cache.
        File file = new File(context.getCacheDir(), "made_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ARouter.getInstance().build("/yy_image_editor/editor_image_activity")
                .withString("imagePath", file.getAbsolutePath())
                .navigation(context);
    }
}
