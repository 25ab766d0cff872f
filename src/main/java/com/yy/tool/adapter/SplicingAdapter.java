/*
 * Runs each entry of images through Glide into an ImageHolder row, using the adapter's own
 * context, and sends row taps to itemListener. getItemCount, each bind and each tap read the
 * public fields images, context and itemListener directly. These fields therefore need values
 * before the RecyclerView asks for rows. The context field also serves as the inflater source, in
 * place of the parent view's context.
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

import com.bumptech.glide.Glide;

/**
 * Shows one image per entry of images. Each Integer goes to Glide unchanged, and clicks
 * report the bound position.
 */
public class SplicingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The size of this list sets the row count, and its order decides which value each position
     * loads.
     */
    public ArrayList<Integer> images;
    public OnItemClickListener itemListener;
    public Context context;

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ImageHolder instances.
        ImageHolder imgHolder = (ImageHolder) holder;
        // Glide's into() clears any earlier request on the same ImageView, so a recycled holder
        // ends up showing this position's image.
        Glide.with(context).load(images.get(position)).into(imgHolder.imageView);
        imgHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row inflates from the context field rather than the parent's. attachToRoot is false
        // so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.inflater_splicing, parent, false);
        ImageHolder holder = new ImageHolder(view);

        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_content);
        }
    }
}
