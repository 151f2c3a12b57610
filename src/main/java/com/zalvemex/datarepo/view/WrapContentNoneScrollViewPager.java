/*
 * Pager that sizes its height to the tallest of its children and ignores touch input. Each page
 * selection requests a new layout, so onMeasure runs again. onMeasure measures every attached
 * child with unbounded height and hands the largest height to ViewPager as an exact spec. While
 * scrollEnabled is false, both touch handlers return false, so swipes never move pages and they
 * change only through code.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentNoneScrollViewPager extends ViewPager {

    // Never switched on, so the pager cannot be swiped
    private boolean scrollEnabled = false;

    public WrapContentNoneScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        initListener();
    }

    private void initListener() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Forces a new measure pass, so the height is recomputed after the page changes.
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each child report its natural height instead of one capped by this
            // pager's own height spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxHeight) maxHeight = h;
        }
        // With no children, or only zero-height ones, the incoming height spec is passed on
        // unchanged.
        if (maxHeight != 0)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            // Returning false leaves the event unconsumed, so it goes back to the parent views.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
