/*
 * Displays community posts as cards with the author's circular avatar, nickname and constellation,
 * the post's first photo cropped to fill, and the post's sign text. Items and context must be
 * assigned before the adapter is attached. Each bind reads the whole card from the item at that
 * position, and rows have no click handling.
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

public class CommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each item needs non-null user and sign objects, since bind dereferences both without checks.
     */
    public ArrayList<CommunityItem> items;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the five views looked up once per inflated row, so binds do not search the view
     * hierarchy again.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView contentImage;
        public ImageView headImage;
        public TextView nameText;
        public TextView constellationText;
        public TextView signText;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            contentImage = itemView.findViewById(R.id.img_content);
            headImage = itemView.findViewById(R.id.img_head);
            nameText = itemView.findViewById(R.id.tv_name);
            constellationText = itemView.findViewById(R.id.tv_constellation);
            signText = itemView.findViewById(R.id.tv_sign);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        Glide.with(context).load(items.get(position).getUser().getAvatar()).circleCrop().into(itemHolder.headImage);
        // Only the first photo is shown, so an item with an empty photo list throws
        // IndexOutOfBoundsException here.
        Glide.with(context).load(items.get(position).getPhotos().get(0).getUrl()).centerCrop().into(itemHolder.contentImage);
        // setText replaces the earlier text on recycled rows, so no reset is needed before
        // binding.
        itemHolder.nameText.setText(items.get(position).getUser().getNickName());
        itemHolder.constellationText.setText(items.get(position).getUser().getConstellation());
        itemHolder.signText.setText(items.get(position).getSign().getText());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row, while parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.inflater_community, parent, false);
        ItemHolder holder = new ItemHolder(view);

        return holder;
    }

}
