/*
 * A horizontally scrolling title strip that reads colours, text sizes and paddings from the
 * PagerTitleView attributes. It restyles titleViews so that the title at the selected index is
 * bold, larger and in selectedColor, while the others use the normal style. getTitleViews exposes
 * the list. Tapping a title reads its Integer tag, restyles the titles and moves viewPager to that
 * page.
 */
package com.zalvemex.datarepo.view.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PagerTitleView extends HorizontalScrollView {

    private int selectedColor, normalColor;
    private int backgroundColor;
    private float normalTextSize, selectedTextSize;
    private float itemPaddingH, itemPaddingV;
    private ViewPager viewPager;

    private List<TextView> titleViews = new ArrayList<>();

    public PagerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            // indices into R.styleable.PagerTitleView
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagerTitleView);
            backgroundColor = typedArray.getColor(5,
                    Color.WHITE);
            normalColor = typedArray.getColor(0,
                    ContextCompat.getColor(context, R.color.color999999));
            selectedColor = typedArray.getColor(3,
                    ContextCompat.getColor(context, R.color.color333333));
            // getDimensionPixelSize rounds to whole pixels; the value is later applied with
            // setTextSize in px units.
            normalTextSize = typedArray.getDimensionPixelSize(1,
                    DensityUtil.dp2px(14));
            selectedTextSize = typedArray.getDimensionPixelSize(4,
                    DensityUtil.dp2px(16));
            itemPaddingH = typedArray.getDimension(6,
                    DensityUtil.dp2px(16));
            itemPaddingV = typedArray.getDimension(2,
                    DensityUtil.dp2px(16));
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public void setCurrentTitle(int current) {
        // An empty list or an index past the end is ignored; a negative index styles every title
        // as normal.
        if (titleViews.isEmpty() || current >= titleViews.size()) return;
        for (int i = 0; i < titleViews.size(); i++) {
            TextView textView = titleViews.get(i);
            if (i == current) {
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                textView.setTextColor(selectedColor);
            } else {
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                textView.setTextColor(normalColor);
            }
        }
    }

    /**
     * Each clicked view needs an Integer tag or the cast fails. setCurrentItem(index) uses
     * ViewPager's default smooth scroll.
     */
    private OnClickListener titleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            setCurrentTitle(index);
            viewPager.setCurrentItem(index);
        }
    };

    /**
     * This returns the field itself, so entries a caller adds are the ones setCurrentTitle
     * restyles.
     */
    public List<TextView> getTitleViews() {
        return titleViews;
    }
}
