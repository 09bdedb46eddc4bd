/*
 * Gates both touch entry points of ViewPager on a single flag; when it is off, swipes never reach
 * the pager and touches stay with its children.
 */
package com.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; it then pages only through setCurrentItem.
 */
public class NestingViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public NestingViewPager(Context context) {
        super(context);
    }

    public NestingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits so the pager neither intercepts nor records the gesture while paging is
        // off.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to the views below.
        return pagingEnabled && super.onTouchEvent(event);
    }
}
