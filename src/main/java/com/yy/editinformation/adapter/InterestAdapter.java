package com.yy.editinformation.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.editinformation.R;

/**
 * Shows plain strings in the interest_content view.
 */
public class InterestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, String model) {
        helper.setText(R.id.interest_content,model);
    }

    /**
     * Layout id 0 is passed, so no layout comes from this constructor.
     */
    protected InterestAdapter() {
        super(0);
    }
}
