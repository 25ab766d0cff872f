/*
 * Glide bitmap transformation that center-crops an image to the requested size and then paints it
 * into a bitmap with rounded corners. transform runs the crop and hands the result to makeRounded.
 * makeRounded draws the cropped bitmap through a shader, limited to a rounded rectangle whose
 * radius is fixed in the constructor.
 */
package com.yy.editinformation.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class GG_RoundIMGTool extends BitmapTransformation {
    /**
     * Corner radius in pixels used by makeRounded; it is public, so changing it after construction
     * affects later transforms.
     */
    public float roundRadius = 0;

    public GG_RoundIMGTool(Context context) {
        // Uses a 4 dp corner radius.
        this(context, 4);
    }

    public GG_RoundIMGTool(Context context, int radius) {
        super();
        // Converts the radius from dp to pixels. For example, 4 dp at density 3.0 gives 12 px. Each
        // instance keeps its own radius.
        roundRadius = radius*Resources.getSystem().getDisplayMetrics().density;
    }
    @Override
    public Bitmap transform(BitmapPool pool,
                            Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the rounded corners
        // land on the final image edges instead of being cut off by a later crop.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return makeRounded(pool, bitmap);
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
    public Bitmap makeRounded(BitmapPool bitmapPool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }
        // Takes a reusable ARGB_8888 bitmap of the same size from the pool, and allocates a new
        // one if the pool returns null; ARGB_8888 keeps an alpha channel so pixels outside the
        // rounded rectangle can be transparent.
        Bitmap bitmap =
                bitmapPool.get(toTransform.getWidth(),
                        toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(toTransform.getWidth(),
                    toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Source and output are the same size, so the shader maps the source pixel for pixel;
        // drawing the rounded rectangle paints only the pixels inside it, and anti-aliasing
        // smooths the curved edges.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        return bitmap;
    }
}
