/*
 * Lists albums as cover cards and appends one extra card at the end for creating a new album. The
 * count is albums.size() + 1 and only one layout is used, so onBindViewHolder decides by position.
 * The last position becomes the create card, and each earlier one shows an album's name, image
 * count and first image. Clicks go to AlbumActionListener, split into create, open album and the
 * more button.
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

import app.common.album.model.AlbumItem;
import com.bumptech.glide.Glide;

public class PrivanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<AlbumItem> albums;
    public Context context;
    public AlbumActionListener listener;

    @Override
    public int getItemCount() {
        // One more than the album count for the trailing create card: 3 albums give 4 rows, with
        // positions 0 to 2 as albums and 3 as the create card; an empty list still shows the
        // create card alone.
        return albums.size() + 1;
    }


    public class AlbumCoverHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView nameText;
        public TextView countText;
        public ImageView moreImage;

        public AlbumCoverHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.img_content);
            nameText = itemView.findViewById(R.id.tv_name);
            countText = itemView.findViewById(R.id.tv_count);
            moreImage = itemView.findViewById(R.id.img_more);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumCoverHolder coverHolder = (AlbumCoverHolder) holder;
        // The create card reuses the album layout, so it must hide and clear what an album card
        // shows; a recycled album row would otherwise keep its count, more button and cover.
        if (position == albums.size()) {
            coverHolder.moreImage.setVisibility(View.GONE);
            coverHolder.countText.setVisibility(View.GONE);
            coverHolder.nameText.setText(context.getString(R.string.chuangjianxiangce));
            // Clearing cancels any pending Glide load on this view and removes its image.
            Glide.with(context).clear(coverHolder.coverImage);
            coverHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCreateAlbumClick();
                }
            });
        } else {
            // Album rows must show again the views the create card hid, because the same holder
            // may have been used for that card.
            coverHolder.moreImage.setVisibility(View.VISIBLE);
            coverHolder.countText.setVisibility(View.VISIBLE);
            coverHolder.nameText.setText(albums.get(position).getName());
            // Appending an empty string turns the int size into text; setText with a bare int
            // would be read as a string resource id.
            coverHolder.countText.setText(albums.get(position).getImages().size() + "");
            // An album with no images shows no cover, whatever the row showed before.
            if (albums.get(position).getImages().size()!=0){
                Glide.with(context).load(albums.get(position).getImages().get(0)).centerCrop().into(coverHolder.coverImage);
            } else {
                Glide.with(context).clear(coverHolder.coverImage);
            }
            // A clickable child consumes its own taps, so a tap on the more button reaches
            // onMoreClick and not onAlbumClick.
            coverHolder.moreImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick(position);
                }
            });
            coverHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAlbumClick(position);
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.inflater_album, parent, false);
        AlbumCoverHolder holder = new AlbumCoverHolder(view);

        return holder;
    }

    /**
     * 相册列表和相册列表项的回调接口
     */
    public interface AlbumActionListener {
        void onCreateAlbumClick();

        void onAlbumClick(int position);

        /**
         * position indexes into albums; the create card only ever triggers onCreateAlbumClick.
         */
        void onMoreClick(int position);
    }

}
