/*
 * Extends ViewPager so that touches reach its paging logic only when swipeEnabled is true; with
 * the default false it neither intercepts nor handles touches, leaving them to child views, so
 * swiping does not change pages.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止左右滑动的ViewPager
 *
 */
public class NoneScrollViewPager extends ViewPager {

    private boolean swipeEnabled = false; // 默认禁止左右滑动

    public NoneScrollViewPager(Context context) {
        super(context);
    }

    public NoneScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }
}
