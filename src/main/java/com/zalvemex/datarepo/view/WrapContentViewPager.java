/*
 * Pager whose height follows the page currently shown. Selecting a page requests a layout.
 * onMeasure then measures the child at the current item index with unbounded height, adds the
 * vertical padding and passes that sum to ViewPager as an exact height.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context) {
        super(context);

        initListener();
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        initListener();
    }

    private void initListener() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child index is taken from the current page number; when no child exists at that
        // index, getChildAt returns null and the incoming spec is kept.
        View child = getChildAt(getCurrentItem());
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // For example, a 300px child with 16px top and 8px bottom padding gives an exact
            // height of 324px.
            int h = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
