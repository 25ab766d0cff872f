/*
 * Lays out a RecyclerView as a stack of cards by placing only the last few items, centered over
 * one another. The last item sits on top at full size, and each earlier one is scaled down and
 * shifted down a step.
 */
package com.vd.video.utils.RecyclerViewSlideUtil;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Static fields are shared by every instance; each constructor call overwrites itemOffset.
     */
    public static float scaleStep=0.05f;//view叠加缩小的程度
    public static int maxVisibleCount=4;//最多同时布局的视图数
    /**
     * Vertical shift per stack level in pixels: 20 dp, e.g. 40 px at density 2.0.
     */
    public static int itemOffset;
    /**
     * Zero keeps cards centered vertically; any other value becomes the top edge of every card.
     */
    public int topOffset=0;

    public OverLayCardLayoutManager(Context context) {
        super();
        //考虑不同分辨率设置叠加偏移量
        float scale = context.getResources().getDisplayMetrics().density;
        itemOffset = (int) (20 * scale);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount=getItemCount();
        if (itemCount < 1) return;

        // Example: 10 items and maxVisibleCount 4 give start 6, so items 6 to 9 are placed.
        int start=0;
        if(itemCount<maxVisibleCount){
            start=0;
        }else {
            start=itemCount-maxVisibleCount;
        }

        //只布局最后maxVisibleCount个item
        for (int i =start; i <itemCount ; i++) {
            View view=recycler.getViewForPosition(i);
            // Views added later draw on top, so the last item covers the others.
            addView(view);
            measureChildWithMargins(view,0,0);
            int width=getDecoratedMeasuredWidth(view);
            int height=getDecoratedMeasuredHeight(view);//height受子View高度影响

            int widthSpace=getWidth()-width;
            int heightSpace=getHeight()-height;

            //左边位置
            int leftOffset=widthSpace/2;
            int topOffset=heightSpace/2;

            if(this.topOffset!=0){
                topOffset=this.topOffset;
            }
            layoutDecoratedWithMargins(view,leftOffset,topOffset,leftOffset+getDecoratedMeasuredWidth(view),topOffset+getDecoratedMeasuredHeight(view));

            // Level 0 is the top card. With scaleStep 0.05 and maxVisibleCount 4, level 1 gets
            // scale 0.95 and one offset, and level 2 gets 0.90 and two offsets. Level 3 gets
            // scaleX 0.85 but the same height and shift as level 2, so it sits behind it.
            int level=itemCount-i-1;
            if(level > 0) {
                view.setScaleX(1-level*scaleStep);
                if(level<maxVisibleCount-1) {//在maxVisibleCount-1范围之内的视图偏移
                    view.setTranslationY(itemOffset * level);
                    view.setScaleY(1 - scaleStep * level);
                }else {
                    view.setTranslationY(itemOffset *(level-1));
                    view.setScaleY(1 - scaleStep * (level-1));
                }
            }

        }

    }

}
