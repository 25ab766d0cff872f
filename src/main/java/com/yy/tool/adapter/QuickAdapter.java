/*
 * Declares the three RecyclerView.Adapter overrides with empty bodies and reports zero items, so a
 * RecyclerView using this adapter shows no rows.
 */
package com.yy.tool.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class QuickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        return 0;
    }


    public class ItemHolder extends RecyclerView.ViewHolder {
        protected ItemHolder() {
            super(null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return null;
    }

}
