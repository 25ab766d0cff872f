/*
 * Renders a grid of album photos and, while select mode is on, overlays a mask and a check icon on
 * photos marked selected. Selection state lives in the AlbumPhoto objects and in the selectMode
 * flag, and the adapter only reads them. Taps only report the position and the current mode to the
 * listener; any change to selection must be made by the host in items and followed by a refresh
 * for the overlay to change.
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

import app.common.album.model.AlbumPhoto;
import com.bumptech.glide.Glide;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<AlbumPhoto> items;
    public Context context;
    /**
     * Read when rows bind and when they are tapped; flipping it changes the overlays only after
     * the rows are rebound.
     */
    public boolean selectMode;
    public PhotoClickListener listener;


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class AlbumHolder extends RecyclerView.ViewHolder {
        public ImageView contentImage;
        public ImageView selectImage;
        public View maskView;
        public AlbumHolder(@NonNull View itemView) {
            super(itemView);
            contentImage = itemView.findViewById(R.id.img_content);
            selectImage = itemView.findViewById(R.id.img_select);
            maskView = itemView.findViewById(R.id.view_mask);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumHolder albumHolder = (AlbumHolder) holder;
        Glide.with(context).load(items.get(position).getPath()).centerCrop().into(albumHolder.contentImage);
        // Both visibilities are set on every path because holders are recycled: a row that last
        // showed a selected photo would otherwise keep its overlay. Example: with selectMode true
        // and the photo selected, both show; with selectMode false, both hide even for a selected
        // photo.
        if (selectMode) {
            if (items.get(position).isSelected()) {
                albumHolder.maskView.setVisibility(View.VISIBLE);
                albumHolder.selectImage.setVisibility(View.VISIBLE);
            } else {
                albumHolder.maskView.setVisibility(View.GONE);
                albumHolder.selectImage.setVisibility(View.GONE);
            }

        } else {
            albumHolder.maskView.setVisibility(View.GONE);
            albumHolder.selectImage.setVisibility(View.GONE);
        }
        albumHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectMode is a field, so its value is read at click time, while position is the
                // value captured at bind time.
                listener.onPhotoClick(position, selectMode);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.inflater_album_detail, parent, false);
        AlbumHolder holder = new AlbumHolder(view);

        return holder;
    }

    public interface PhotoClickListener {
        void onPhotoClick(int position, boolean selectMode);
    }

}
