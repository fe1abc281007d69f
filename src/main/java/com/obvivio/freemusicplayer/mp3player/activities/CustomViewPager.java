/*
 * Wraps ViewPager with a pagingEnabled switch that is true at construction. While the switch is
 * off, both touch hooks return false and skip the pager's swipe handling, so
 * setPagingEnabled(false) stops page changes by swiping.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled;
    public CustomViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        this.pagingEnabled = true;
    }

    public boolean onInterceptTouchEvent(MotionEvent event){
        if (this.pagingEnabled){
            return super.onInterceptTouchEvent(event);
        }
        // Returning false leaves the touches with the child views instead of taking them for a
        // page swipe.
        return false;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning false means the pager does not consume the event.
        return false;
    }

    public void setPagingEnabled(boolean enabled){
        this.pagingEnabled = enabled;
    }
}
