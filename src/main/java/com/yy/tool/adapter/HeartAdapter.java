/*
 * Shows only circular avatars of user profiles, one per row, and reports a tap anywhere on a row
 * to OnItemClickListener with that row's position. items, context and listener are public fields
 * that must be set before the list is shown.
 */
package com.yy.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tinoskl.maptosf.R;

import java.util.ArrayList;

import app.common.core.model.UserProfile;
import com.bumptech.glide.Glide;

public class HeartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<UserProfile> items;
    public Context context;
    public OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // The holder caches only the avatar view, so inflater_heart has to contain img_head.
            headImage = itemView.findViewById(R.id.img_head);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        Glide.with(context).load(items.get(position).getAvatar()).circleCrop().into(itemHolder.headImage);
        // The whole row is the click target, replaced on each bind so that the captured position
        // matches what the row shows.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.inflater_heart, parent, false);
        ItemHolder holder = new ItemHolder(view);

        return holder;
    }

    /**
     * 列表项点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
