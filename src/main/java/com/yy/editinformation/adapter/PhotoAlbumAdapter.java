package com.yy.editinformation.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.editinformation.R;
import com.yy.editinformation.utils.GG_RoundIMGTool;

import java.util.List;

import u527.u623.u10ef.u127c_2;

public class PhotoAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAlbumAdapter(int mode, @Nullable List<String> data) {
        super(mode, data);
    }

    /**
     * An empty string marks the add placeholder and gets the add_photo image; any other value is
     * loaded as the photo. A null model throws on equals.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, String model) {
        //空字符串表示“添加照片”的占位项
        if (model.equals("")) {
            u127c_2.ᾜ(ά()).㷸(R.drawable.add_photo)
                    .ჯ(u527.u623.u10ef.u14ae.u1efd_2.㽜(new GG_RoundIMGTool(ά(), 5)))
                    .䋭((ImageView) helper.getView(R.id.photo));
            // The placeholder has nothing to delete, so its delete view is shown only for real
            // photos.
            helper.setGone(R.id.delete,false);
            أ(R.id.photo);
        }else {
            u127c_2.ᾜ(ά()).ά(model)
                    .ჯ(u527.u623.u10ef.u14ae.u1efd_2.㽜(new GG_RoundIMGTool(ά(), 5)))
                    .䋭((ImageView) helper.getView(R.id.photo));
            helper.setGone(R.id.delete,true);
            أ(R.id.delete);
        }
    }
}
