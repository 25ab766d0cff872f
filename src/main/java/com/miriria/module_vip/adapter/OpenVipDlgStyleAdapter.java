package com.miriria.module_vip.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.module_vip.R;
import com.yy.base.model.vo.PayWayModel;

import java.util.List;

/**
 * The pay ways of the VIP dialog: each row shows its title and whether it is the chosen one.
 */
public class OpenVipDlgStyleAdapter extends BaseQuickAdapter<PayWayModel, BaseViewHolder> {

    public OpenVipDlgStyleAdapter() {
        super(R.layout.item_pay_way);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayWayModel model) {
        helper.setText(R.id.tv_pay_title, model.getTitle());
        RadioButton check = helper.getView(R.id.rb_pay_check);
        // The radio only mirrors the model's check flag; changing the choice means updating the
        // models and rebinding.
        check.setChecked(model.isCheck());
    }

    /**
     * Replaces all rows with the given pay ways.
     */
    public void setPayWays(List<PayWayModel> payWays) {
        setNewInstance(payWays);
    }

    public List<PayWayModel> getPayWays() {
        return getData();
    }
}
