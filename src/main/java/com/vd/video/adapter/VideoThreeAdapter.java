/*
 * Sets the cover height before the base binding loads the image: even video ids get 220dp and odd
 * ones 160dp, converted to pixels for the layout params.
 */
package com.vd.video.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vd.video.R;
import com.yy.base.model.VideoListResponse;

import java.util.List;

import app.common.utils.display.DisplayUtil;

/**
 * Cards of the staggered grid: every other video gets a taller cover, so the two columns stagger.
 */
public class VideoThreeAdapter extends VideoOneAdapter {

    public Context context;

    public VideoThreeAdapter(Context context, int layoutResId, List<VideoListResponse> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoListResponse item) {
        // Height follows the video id, not the row position, so a card keeps its height when rows
        // are recycled or shift. Id 7 gives 160dp; id 8 gives 220dp.
        holder.getView(R.id.iv_cover).getLayoutParams().height =
                DisplayUtil.dp2px(context, item.getVideoVo().getVideoId() % 2 == 0 ? 220f : 160f);
        super.convert(holder, item);
    }
}
