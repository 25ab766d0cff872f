package com.vd.video.utils.RecyclerViewSlideUtil;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipes cards off the stack that OverLayCardLayoutManager lays out, in any direction. While the top
 * card moves, the cards below it grow toward the next level, and the listener hears how far it went.
 */
public class RenRenCallback extends ItemTouchHelper.SimpleCallback {

    public interface OnSwipeListener {

        // ratio: how far the card has moved toward its swipe threshold, 0 to 1.
        void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio);

        // index: the adapter position of the card swiped off.
        void onSwiped(int index, int direction);
    }

    public OnSwipeListener swipeListener;

    public RenRenCallback() {
        // No drag directions are allowed, and swipes work in all four directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    public void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Cards never reorder; every drag move is refused.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (swipeListener != null) {
            // Nothing is removed here. The listener only gets the position and direction, and
            // removing the card is up to it.
            swipeListener.onSwiped(viewHolder.getAdapterPosition(), direction);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // ratio is the drag distance over width times threshold, capped at 1. With width 1000 and
        // the default threshold 0.5, a 300 drag gives 0.6.
        float ratio = Math.min((float) Math.hypot(dX, dY) / (recyclerView.getWidth() * getSwipeThreshold(viewHolder)), 1f);
        int count = recyclerView.getChildCount();
        // The children are laid out bottom card first, as OverLayCardLayoutManager levels them.
        for (int i = 0; i < count - 1; i++) {
            View child = recyclerView.getChildAt(i);
            // The last child is the top card at level 0. With 4 children, child 0 sits at level 3.
            // The loop stops before the top card, so it keeps its own scale.
            int level = count - i - 1;
            // As ratio nears 1, each card reaches the scale of the level above it.
            child.setScaleX(1 - OverLayCardLayoutManager.scaleStep * (level - ratio));
            // The deepest visible level only grows in width. Its height and offset stay where they
            // are.
            if (level < OverLayCardLayoutManager.maxVisibleCount - 1) {
                child.setScaleY(1 - OverLayCardLayoutManager.scaleStep * (level - ratio));
                child.setTranslationY(OverLayCardLayoutManager.itemOffset * (level - ratio));
            }
        }
        if (swipeListener != null) {
            swipeListener.onSwiping(viewHolder, ratio);
        }
    }
}
