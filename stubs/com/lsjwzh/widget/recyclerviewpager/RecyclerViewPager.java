package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the RecyclerViewPager widget: a RecyclerView that pages one child at a time. A drag
 * that moves the page by more than the trigger offset (a fraction of the page) settles on the
 * neighbouring page, else back; a fling whose velocity times the fling factor reaches the minimum
 * fling velocity moves one page in its direction.
 */
public class RecyclerViewPager extends RecyclerView {
    public float triggerOffset = 0.25f;
    public float flingFactor = 0.15f;
    public int dragStartPosition = NO_POSITION;
    public boolean flung;

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTriggerOffset(float triggerOffset) {
        this.triggerOffset = triggerOffset;
    }

    public void setFlingFactor(float flingFactor) {
        this.flingFactor = flingFactor;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int velocity = (int) ((vertical() ? velocityY : velocityX) * flingFactor);
        if (Math.abs(velocity) < getMinFlingVelocity() || dragStartPosition == NO_POSITION) {
            return false;
        }
        flung = true;
        smoothScrollToPosition(dragStartPosition + (velocity > 0 ? 1 : -1));
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            dragStartPosition = getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(leadingPage());
            flung = false;
        } else if (state == SCROLL_STATE_IDLE && dragStartPosition != NO_POSITION) {
            int position = dragStartPosition;
            dragStartPosition = NO_POSITION;
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (!flung && holder != null) {
                View page = holder.itemView;
                int size = vertical() ? page.getHeight() : page.getWidth();
                int moved = vertical() ? -page.getTop() : -page.getLeft();
                if (moved > size * triggerOffset) {
                    position++;
                } else if (moved < -size * triggerOffset) {
                    position--;
                }
                smoothScrollToPosition(position);
            }
        }
    }

    /** The child that covers the pager's leading edge. */
    private View leadingPage() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((vertical() ? child.getBottom() : child.getRight()) > 0) {
                return child;
            }
        }
        return getChildAt(0);
    }

    /** Scrolls to the page at position, kept within the adapter's pages. */
    @Override
    public void smoothScrollToPosition(int position) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count > 0) {
            super.smoothScrollToPosition(Math.max(0, Math.min(count - 1, position)));
        }
    }

    private boolean vertical() {
        return getLayoutManager() != null && getLayoutManager().canScrollVertically();
    }
}
