/*
 * Renders selectable option rows for a grid and marks the chosen ones. The public selectedDetails
 * list holds the detail strings of chosen options; a caller changes it and refreshes the adapter,
 * and convert recolors each row by checking membership.
 */
package com.yy.editinformation.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.base.model.SelectModel;
import com.yy.editinformation.R;

import java.util.ArrayList;
import java.util.List;

public class ChoseConfigDataAdapter extends BaseQuickAdapter<SelectModel, BaseViewHolder> {

    //已选中项的内容
    public List<String> selectedDetails = new ArrayList<>();

    public ChoseConfigDataAdapter(int layoutResId, @Nullable List<SelectModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SelectModel model) {
        // Membership is tested on the detail text, so two options with equal detail show as
        // selected together. Selected rows get the highlight color and the select background; all
        // others get the normal pair.
        helper.setText(R.id.item, model.getDetail())
                .setTextColor(R.id.item, Color.parseColor(selectedDetails.contains(model.getDetail())?"#FD7AAF":"#333333"))
                .setBackgroundResource(R.id.item,selectedDetails.contains(model.getDetail())?R.drawable.select_config_item_bg:R.drawable.normal_config_item_bg);
    }

    public List<String> getSelectedDetails() {
        return selectedDetails;
    }
}
