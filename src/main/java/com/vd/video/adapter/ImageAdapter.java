/*
 * The video list goes to the base banner adapter. Binding each page loads that video's image URL
 * into the holder's image view, center-cropped rather than circled.
 */
package com.vd.video.adapter;

import android.content.Context;

import com.app.video.util.ImageLoader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.yy.base.model.VideoListResponse;

import java.util.List;

/**
 * The banner's pages: each video's cover.
 */
public class ImageAdapter extends BannerImageAdapter<VideoListResponse> {

    public Context context;

    public ImageAdapter(Context context, List<VideoListResponse> data) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, VideoListResponse data, int position, int size) {
        ImageLoader.loadImage(holder.imageView, data.getVideoVo().getImageUrl(), false);
    }
}
