/*
 * The caller supplies both the row layout and the list. Any layout passed in must contain a
 * label_content text view, since convert writes each string there unchanged.
 */
package com.yy.editinformation.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.editinformation.R;

import java.util.List;

/**
 * Shows plain strings in the label_content view of the given row layout.
 */
public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String model) {
        helper.setText(R.id.label_content,model);
    }
}
