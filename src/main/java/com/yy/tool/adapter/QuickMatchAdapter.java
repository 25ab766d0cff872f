/*
 * Shows the title of each QuickMatchItem in a RecyclerView row and reports taps by row position.
 * onCreateViewHolder inflates the row layout into an ItemHolder, which looks up its title TextView
 * once. onBindViewHolder copies the item's title into that view and sets a click listener that
 * passes the position to listener. The public fields items and listener need values before the
 * adapter is used, because getItemCount reads items and each tap calls listener.
 */
package com.yy.tool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tinoskl.maptosf.R;

import java.util.ArrayList;

import lib.common.model.match.QuickMatchItem;

public class QuickMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener listener;
    public ArrayList<QuickMatchItem> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemHolder instances.
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.titleView.setText(items.get(position).getTitle());
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the position this row was bound with.
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_quick_match, parent, false);
        ItemHolder holder = new ItemHolder(view);

        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup runs once per holder, so each bind reuses the stored view.
            titleView = itemView.findViewById(R.id.tv_topic);
        }
    }
}
