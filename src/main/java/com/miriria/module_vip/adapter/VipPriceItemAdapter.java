/*
 * selectedPosition is the shared state. The constructor seeds it from the items, onBindViewHolder
 * highlights the row at that position, and a click moves it, redraws all rows and reports the
 * position and item id to the listener. It stays -1 when no item carries the "终身" tip, so then no
 * row starts selected.
 */
package com.miriria.module_vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.module_vip.R;
import com.yy.base.model.vo.VipItemVo;

import java.util.List;

/**
 * The VIP items of the dialog: duration, price and tips; the chosen one is highlighted. It starts
 * on the "终身" item, the dialog's default.
 */
public class VipPriceItemAdapter extends RecyclerView.Adapter<VipPriceItemAdapter.ItemHolder> {
    public Context context;
    public List<VipItemVo> items;
    public int selectedPosition = -1;
    public OnVipPriceItemClickListener listener;

    public VipPriceItemAdapter(Context context, List<VipItemVo> items) {
        this.context = context;
        this.items = items;
        // If several items carry the tip, the last one wins. The list is stored by reference, so
        // later changes to it show in the adapter.
        for (int i = 0; i < items.size(); i++) {
            if ("终身".equals(items.get(i).getMonthTip())) {
                selectedPosition = i;
            }
        }
    }

    public void setOnVipPriceItemClickListener(OnVipPriceItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        VipItemVo item = items.get(position);
        holder.monthTip.setText(item.getMonthTip());
        // A null price shows as empty rather than "¥null". toPlainString prints digits with no
        // exponent.
        holder.rmb.setText(item.getRmb() == null ? "" : "¥" + item.getRmb().toPlainString());
        holder.singleTip.setText(item.getSingleTip());
        holder.tip.setText(item.getTip());
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time rather than the bound one, since rows can move
            // after binding.
            int pos = holder.getAdapterPosition();
            selectedPosition = pos;
            // Rebinds every row so the previously selected row also loses its highlight.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(v, pos, items.get(pos).getItemId());
            }
        });
    }

    public interface OnVipPriceItemClickListener {
        void onItemClick(View v, int position, long selectedItemId);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView monthTip, rmb, singleTip, tip;

        public ItemHolder(View view) {
            super(view);
            monthTip = view.findViewById(R.id.tv_month_tip);
            rmb = view.findViewById(R.id.tv_rmb);
            singleTip = view.findViewById(R.id.tv_single_tip);
            tip = view.findViewById(R.id.tv_tip);
        }
    }
}
