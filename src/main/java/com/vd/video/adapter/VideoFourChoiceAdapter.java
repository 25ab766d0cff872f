/*
 * Reuses VideoOneAdapter's cover and title binding, then adds the author's nick, so its item
 * layout must also hold tv_nick.
 */
package com.vd.video.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vd.video.R;
import com.yy.base.model.VideoListResponse;

import java.util.List;

/**
 * Cards of the choice row: cover, title and the author's nick.
 */
public class VideoFourChoiceAdapter extends VideoOneAdapter {

    public VideoFourChoiceAdapter(int layoutResId, List<VideoListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoListResponse item) {
        super.convert(holder, item);
        // Every item here needs a user, since the nick is read from it without a check.
        holder.setText(R.id.tv_nick, item.getUserVo().getNick());
    }
}
