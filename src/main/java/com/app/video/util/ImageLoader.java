package com.app.video.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image from its address into a view through Glide, cropped to a circle when asked.
 */
public class ImageLoader {

    /**
     * Without circle the image fills the view by centre crop, so its edges may be cut off.
     */
    public static void loadImage(ImageView imageView, String url, boolean circle) {
        Glide.with(imageView)
                .load(url)
                .apply(circle ? RequestOptions.circleCropTransform() : RequestOptions.centerCropTransform())
                .into(imageView);
    }
}
