/*
 * Builds on VideoOneAdapter's cover and title binding with the author's nick and a circle-cropped
 * face. Its item layout therefore needs tv_nick and iv_face besides iv_cover and tv_title.
 */
package com.vd.video.adapter;

import androidx.annotation.NonNull;

import com.app.video.util.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vd.video.R;
import com.yy.base.model.VideoListResponse;

import java.util.List;

/**
 * Rows of the video list: cover, title and the author's nick and avatar.
 */
public class VideoSixAdapter extends VideoOneAdapter {

    public VideoSixAdapter(int layoutResId, List<VideoListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoListResponse item) {
        super.convert(holder, item);
        holder.setText(R.id.tv_nick, item.getUserVo().getNick());
        // Passing true selects ImageLoader's circle crop; covers use center crop.
        ImageLoader.loadImage(holder.getView(R.id.iv_face), item.getUserVo().getFace(), true);
    }
}
