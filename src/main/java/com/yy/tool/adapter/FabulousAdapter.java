/*
 * Lists the authors of community items, with a circular avatar and nickname per row and a cancel
 * button that hands the row position to OnCancelClickListener. The host assigns items, listener
 * and context before use and handles any removal itself, because the adapter never changes items.
 */
package com.yy.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tinoskl.maptosf.R;

import java.util.ArrayList;

import app.common.core.model.CommunityItem;

public class FabulousAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<CommunityItem> items;
    public OnCancelClickListener listener;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView nameText;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.img_head);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        Glide.with(context).load(items.get(position).getUser().getAvatar()).circleCrop().into(itemHolder.headImage);
        itemHolder.nameText.setText(items.get(position).getUser().getNickName());
        // The button is looked up through itemView on each bind rather than cached in ItemHolder;
        // setting a new listener each time keeps recycled rows pointing at their current position.
        holder.itemView.findViewById(R.id.cancel_fabulous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelClick(position);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.inflater_fabulous, parent, false);
        ItemHolder holder = new ItemHolder(view);

        return holder;
    }

    /**
     * Implemented by the host; onCancelClick receives the adapter position as it was when the row
     * was last bound.
     */
    public interface OnCancelClickListener {
        void onCancelClick(int position);
    }

}
