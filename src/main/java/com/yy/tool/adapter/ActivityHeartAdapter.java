/*
 * Shows a list of user profiles as rows with a circular avatar and nickname, each row carrying a
 * chat button that reports its position back to the host. The host must set items, context and
 * listener before the RecyclerView first asks for the count or binds a row. onCreateViewHolder
 * inflates the row and caches its two views in ItemHolder, and onBindViewHolder fills them from
 * the profile at that position.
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

import com.tinoskl.maptosf.R;

import java.util.ArrayList;

import app.common.core.model.UserProfile;
import com.bumptech.glide.Glide;

public class ActivityHeartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read on every count and bind; getItemCount dereferences it, so it must be
     * non-null before the adapter is attached.
     */
    public ArrayList<UserProfile> items;
    public Context context;
    public OnChatClickListener listener;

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
        // Loading into the view replaces any earlier Glide request on this recycled ImageView, so
        // a fast scroll cannot leave an old avatar behind.
        Glide.with(context).load(items.get(position).getAvatar()).circleCrop().into(itemHolder.headImage);
        itemHolder.nameText.setText(items.get(position).getNickName());
        // A new listener is set on every bind, so a recycled row never keeps the click target of
        // its previous position; the position passed is the one the row had when bound.
        itemHolder.itemView.findViewById(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChatClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.inflater_activity_heart, parent, false);
        ItemHolder holder = new ItemHolder(view);

        return holder;
    }

    /**
     * 聊天按钮点击回调接口
     */
    public interface OnChatClickListener {
        void onChatClick(int position);
    }

}
