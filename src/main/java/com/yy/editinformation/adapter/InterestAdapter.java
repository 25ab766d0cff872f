/*
 * Shows each interest string in the interest_content view of the fixed rcv_interest_item row
 * layout.
 */
package com.yy.editinformation.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.editinformation.R;

public class InterestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, String model) {
        helper.setText(R.id.interest_content,model);
    }

    /**
     * Protected, so only code in this package or a subclass can create one.
     */
    protected InterestAdapter() {
        super(R.layout.rcv_interest_item);
    }
}
