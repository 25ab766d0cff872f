package com.vd.video.adapter;

import androidx.annotation.NonNull;

import com.app.video.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vd.video.R;
import com.yy.base.model.VideoListResponse;

import java.util.List;

/**
 * A video's cover and title, in whichever item layout the list passes (each holds iv_cover and
 * tv_title); loads more at the end of the list.
 */
public class VideoOneAdapter extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> implements LoadMoreModule {

    public VideoOneAdapter(int layoutResId, List<VideoListResponse> data) {
        super(layoutResId, data);
    }

    /**
     * Subclasses call this and then add their own fields, so every item layout needs iv_cover and
     * tv_title.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoListResponse item) {
        holder.setText(R.id.tv_title, item.getVideoVo().getTitle());
        ImageLoader.loadImage(holder.getView(R.id.iv_cover), item.getVideoVo().getImageUrl(), false);
    }
}
