/*
 * Lays out a card stack for a RecyclerView. Only the last visibleCount adapter positions are
 * attached, and each is centred in the parent. Lower cards are shrunk and shifted down so they
 * show behind the top card. All three fields are static, so every instance shares them, and each
 * constructor call overwrites cardOffset.
 */
package com.yy.tool.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipCardLayoutManager extends RecyclerView.LayoutManager {
    //可见的卡片数量
    public static int visibleCount = 3;
    //卡片偏移距离
    public static int cardOffset ;
    //底部卡片的缩放比例,从小到大
    public static float scaleStep = 0.05f;


    public SwipCardLayoutManager(Context context) {
        //Resources类 提供对应用程序资源的访问，适配不同维度
        //dp转px
        cardOffset = (int) (context.getResources().getDisplayMetrics().density * 20.0F);
    }

    /**
     * 返回LayoutParams类型对象
     * LayoutManager是一个抽象类，所以得自己实现
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 自己实现LayoutManaager必须复写的方法
     *
     * @param recycler                 回收对象
     * @param state                    获取RecyclerView的状态信息
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views are scrapped first, so each pass rebuilds the whole stack instead of
        // adding duplicates.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();

        if (itemCount < 1) {
            return;
        }

        //如果卡片数量小于可见卡片数，取0；否则只布局最后可见卡片数个
        int x = itemCount < visibleCount ? 0 : itemCount - visibleCount;

        // With 5 items and visibleCount 3, positions 2, 3 and 4 are added in that order, so the
        // last position is drawn on top.
        for (int i = x; i < itemCount; ++i) {
            //循环从缓存recycler获取view对象
            View itemView = recycler.getViewForPosition(i);

            //将获取到的View添加到布局中
            addView(itemView);

            //测量view的margin值
            measureChildWithMargins(itemView, 0, 0);

            //  布局卡片在中间
            int offsetX = (getWidth() - getDecoratedMeasuredWidth(itemView)) / 2;
            int offsetY = (getHeight() - getDecoratedMeasuredHeight(itemView)) / 2;

            int left = offsetX;
            int top = offsetY;
            int right = left + getDecoratedMeasuredWidth(itemView);
            int bottom = top + getDecoratedMeasuredHeight(itemView);

            layoutDecoratedWithMargins(itemView, left, top, right, bottom);


            // level is the depth below the top card; position itemCount-1 gets 0 and is left at
            // full scale with no offset.
            int level = itemCount - i - 1;//到达顶部的位移
            if (level > 0) {
                itemView.setScaleX(1 - scaleStep * level);
                if (level < visibleCount - 1) {
                    itemView.setTranslationY(cardOffset * level);
                    itemView.setScaleY(1 - scaleStep * level);
                } else {
                    // The deepest card (level 2 when visibleCount is 3) reuses level 1's offset
                    // and height scale. Its width still drops to 0.90, so it sits hidden behind
                    // the card above.
                    itemView.setTranslationY(cardOffset * (level - 1));
                    itemView.setScaleY(1 - scaleStep * (level - 1));
                }
            }
        }
    }

}
