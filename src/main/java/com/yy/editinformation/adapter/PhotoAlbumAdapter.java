/*
 * Renders an album grid of photo tiles, loading each image through Glide with a GG_RoundIMGTool
 * transform built with the value 5. Entries are image sources, and a placeholder entry becomes the
 * add tile.
 */
package com.yy.editinformation.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.editinformation.R;
import com.yy.editinformation.utils.GG_RoundIMGTool;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PhotoAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAlbumAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String model) {
        //空字符串表示“添加照片”的占位项
        if (model.equals("")) {
            Glide.with(getContext()).load(R.drawable.add_photo)
                    .apply(RequestOptions.bitmapTransform(new GG_RoundIMGTool(getContext(), 5)))
                    .into((ImageView) helper.getView(R.id.photo));
            helper.setGone(R.id.delete,true);
            addChildClickViewIds(R.id.photo);
        }else {
            Glide.with(getContext()).load(model)
                    .apply(RequestOptions.bitmapTransform(new GG_RoundIMGTool(getContext(), 5)))
                    .into((ImageView) helper.getView(R.id.photo));
            helper.setGone(R.id.delete,false);
            addChildClickViewIds(R.id.delete);
        }
    }
}
