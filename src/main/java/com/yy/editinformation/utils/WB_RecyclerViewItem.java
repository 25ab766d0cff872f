/*
 * Adds spacing around RecyclerView items by filling the offsets rectangle for each item view.
 * getItemOffsets handles grids itself and passes linear lists to applyLinearOffsets. In both cases
 * spacing is used on the horizontal axis and edgeSpacing on the vertical axis.
 */
package com.yy.editinformation.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//RecyclerView 设置间隔的功能
public class WB_RecyclerViewItem extends RecyclerView.ItemDecoration {
    public int edgeSpacing;//边缘间距
    public int spacing;//内容间距

    public WB_RecyclerViewItem(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    //如果 item 是 GridLayout，设置其间距
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so this check must come before the linear
        // branch, or grids would get linear offsets.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int childAdapterPosition = parent.getChildAdapterPosition(view);//当前 item 的位置
            int spanCount = gridLayoutManager.getSpanCount();//列数
            if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                // Only items in the first row get a top edge, while every item gets a bottom edge,
                // so rows are separated by edgeSpacing.
                if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {
                    outRect.top = edgeSpacing;
                }
                outRect.bottom = edgeSpacing;
                if (params.getSpanSize() == spanCount) {
                    outRect.left = outRect.right = spacing;
                } else {
                    // Splits the gaps so every column edge gets spacing: with 3 columns and
                    // spacing 30, span indexes 0, 1 and 2 get left/right 30/10, 20/20 and 10/30,
                    // so each inner gap adds up to 30 and the outer edges are 30.
                    outRect.left = (int) ((spanCount - params.getSpanIndex()) / (float) spanCount * spacing);
                    outRect.right = (int) ((float) spacing * (spanCount + 1) / (float) spanCount - outRect.left);
                }
            } else {//HORIZONTAL
                // Horizontal grids mirror the vertical rules: the first group gets a left edge and
                // each item a right edge, while the cross axis is split in the same way using
                // edgeSpacing.
                if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {
                    outRect.left = spacing;
                }
                outRect.right = spacing;
                if (params.getSpanSize() == spanCount) {
                    outRect.top = outRect.bottom = edgeSpacing;
                } else {
                    outRect.top = (int) ((spanCount - params.getSpanIndex()) / (float) spanCount * edgeSpacing);
                    outRect.bottom = (int) ((float) edgeSpacing * (spanCount + 1) / (float) spanCount - outRect.top);
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            applyLinearOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    //如果 item 是 LinearLayout，则设置其间距
    public final void applyLinearOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Every item gets a top edge and only the last one also gets a bottom edge, which
            // closes the list.
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {//当前为最后一个 item
                outRect.bottom = edgeSpacing;
            }
            outRect.top = edgeSpacing;
            outRect.left = outRect.right = spacing;
        } else {//HORIZONTAL
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {//当前为最后一个 item
                outRect.right = spacing;
            }
            outRect.top = edgeSpacing;
            outRect.left = spacing;
            outRect.bottom = edgeSpacing;
        }
    }
}
