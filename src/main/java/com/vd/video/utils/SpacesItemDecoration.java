/*
 * Adds spacing around RecyclerView items according to the layout manager. In a grid, the outer
 * edges and the gaps between cells all get the full spacing, and the cross-axis spacing is split
 * so each cell gives up the same width. In a list, each item gets spacing on its leading side and
 * on both sides across the axis, and the last item also gets trailing spacing. Other layout
 * managers get no offsets.
 */
package com.vd.video.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Both values are pixels; the fragment passes 5 dp converted for the screen.
     */
    public int horizontalSpacing;
    public int verticalSpacing;


    public SpacesItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Checked before LinearLayoutManager because GridLayoutManager extends it.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int childPosition = parent.getChildAdapterPosition(view);
            int columnCount = layoutManager.getSpanCount();
            boolean isVertical = layoutManager.getOrientation() == OrientationHelper.VERTICAL;       //布局方向 true-垂直方向
            if (isVertical) {       //垂直方向的RecyclerView
                int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(childPosition, columnCount);
                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // each gap between rows is one spacing wide.
                boolean isTopEdge = (spanGroupIndex == 0);      //在第一行
                if (isTopEdge) {       //计算top
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;

                // A cell spanning the whole row has no neighbours, so it simply takes the full
                // spacing on both sides.
                if (params.getSpanSize() == columnCount) {     //如果是占满一行
                    outRect.left = horizontalSpacing;
                    outRect.right = horizontalSpacing;
                } else {
                    //计算此item左右分别偏移量，这里将spaceWidth均匀分配到每单个item上
                    int leftOffset = (int) ((columnCount - params.getSpanIndex()) / (float) columnCount * horizontalSpacing);
                    float rightOffset = (horizontalSpacing * (columnCount + 1) / (float) columnCount) - leftOffset;
                    outRect.left = leftOffset;
                    outRect.right = (int) rightOffset;
                }
            } else {       //水平方向上的RecyclerView
                // Same scheme with the axes swapped: the first column gets left spacing, and top
                // and bottom are split across rows.
                int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(childPosition, columnCount);
                boolean isTopEdge = (spanGroupIndex == 0);      //在第一列
                if (isTopEdge) {       //计算left
                    outRect.left = horizontalSpacing;
                }
                outRect.right = horizontalSpacing;
                if (params.getSpanSize() == columnCount) {     //如果是占满一列
                    outRect.top = verticalSpacing;
                    outRect.bottom = verticalSpacing;
                } else {
                    //计算此item上下分别偏移量，这里将间距均匀分配到每单个item上
                    int leftOffset = (int) ((columnCount - params.getSpanIndex()) / (float) columnCount * verticalSpacing);
                    float rightOffset = (verticalSpacing * (columnCount + 1) / (float) columnCount) - leftOffset;
                    outRect.top = leftOffset;
                    outRect.bottom = (int) rightOffset;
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

    /**
     * 计算Linear的item偏移量
     */
    public final void applyLinearOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            // Only the last item adds bottom spacing; the other items rely on the next item's top
            // spacing for the gap.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        } else {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = horizontalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }

}
