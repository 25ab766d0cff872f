package com.yy.editinformation.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.editinformation.R;

import java.util.List;

/**
 * Shows plain strings in the label_content view; the layout id arrives as mode.
 */
public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(int mode, @Nullable List<String> data) {
        super(mode, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String model) {
        helper.setText(R.id.label_content,model);
    }
}
