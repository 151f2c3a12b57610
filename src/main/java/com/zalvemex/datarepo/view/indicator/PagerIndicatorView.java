/*
 * A tab strip for a ViewPager: a horizontally scrolling row of titles with a rounded Indicator bar
 * below, which stretches and slides between title centres while pages scroll. createTitleLayout
 * measures each title once at normal size and stores its centre x in centerXs. onPageScrolled and
 * smoothScrollToTitle read those centres. indicatorOffset shifts the bar by half the width title 0
 * gains at the selected size. initLayout rebuilds everything from titles: bindViewPager sets
 * titles and pager and then rebuilds, while setViewPager only attaches the page listener.
 */
package com.zalvemex.datarepo.view.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PagerIndicatorView extends HorizontalScrollView {

    private Indicator indicator;
    private float normalTextSize, selectedTextSize;
    /**
     * An indicatorWidth of 0 in the attributes means automatic: the bar takes the width of the
     * narrowest title.
     */
    private float edgePadding, indicatorWidth, indicatorHeight;
    private float itemPaddingH, itemPaddingV;
    private float indicatorOffset;
    private int selectedColor, normalColor, indicatorColor;
    private ViewPager viewPager;

    private String[] titles;
    private List<TextView> titleViews = new ArrayList<>();
    /**
     * textWidths and centerXs run parallel to titleViews, with one entry per title in order. The
     * centres come from measured text plus padding, not from laid-out views.
     */
    private List<Float> textWidths = new ArrayList<>();
    private List<Integer> centerXs = new ArrayList<>();

    /**
     * This is the last selected page; onPageScrolled compares it with the reported position to
     * tell a backward drag from a forward one.
     */
    private int currentPosition;
    private boolean autoIndicatorWidth;

    public PagerIndicatorView(Context context) {
        this(context, null);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
        // This must be decided before createTitleLayout overwrites indicatorWidth with a measured
        // text width.
        autoIndicatorWidth = indicatorWidth == 0;
        initLayout();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            // indices into R.styleable.PagerIndicatorView
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicatorView);
            // The numbers are positions in the PagerIndicatorView styleable array. An unset titles
            // attribute falls back to the market_tab array.
            int titlesId = typedArray.getResourceId(10, 0);
            titlesId = titlesId == 0 ? R.array.market_tab : titlesId;
            titles = typedArray.getResources().getStringArray(titlesId);
            normalColor = typedArray.getColor(6,
                    ContextCompat.getColor(context, R.color.color999999));
            indicatorColor = typedArray.getColor(0,
                    ContextCompat.getColor(context, R.color.colorF08300));
            normalTextSize = typedArray.getDimensionPixelSize(8,
                    DensityUtil.dp2px(14));
            selectedColor = typedArray.getColor(4,
                    ContextCompat.getColor(context, R.color.color333333));
            selectedTextSize = typedArray.getDimensionPixelSize(5,
                    DensityUtil.dp2px(16));
            edgePadding = typedArray.getDimension(3, DensityUtil.dp2px(4));
            itemPaddingH = typedArray.getDimension(7, DensityUtil.dp2px(12));
            itemPaddingV = typedArray.getDimension(9, DensityUtil.dp2px(10));
            indicatorHeight = typedArray.getDimension(1, DensityUtil.dp2px(5));
            indicatorWidth = typedArray.getDimension(2, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    private void initLayout() {
        LinearLayout parent = new LinearLayout(getContext());
        parent.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        parent.setOrientation(LinearLayout.VERTICAL);
        // A HorizontalScrollView holds a single direct child, so the old one is removed whenever
        // bindViewPager rebuilds.
        removeAllViews();
        addView(parent);

        LinearLayout titleLayout = createTitleLayout();
        indicator = new Indicator(getContext(), indicatorColor, (int)indicatorHeight);
        // At least one title is needed, since centerXs.get(0) throws on an empty list.
        int firstX = centerXs.get(0);
        // For example, if title 0 measures 40px at normal size and 46px at selected size, the
        // offset is 3 and the bar shifts right by 3px.
        indicatorOffset = measureTextOffset(titles[0]);
        indicator.setRange(
                firstX - indicatorWidth / 2 + indicatorOffset,
                firstX + indicatorWidth / 2 + indicatorOffset);
        parent.addView(titleLayout);
        parent.addView(indicator);
        // This resets to page 0 and styles title 0 as selected, whatever page the pager is on.
        currentPosition = 0;
        setCurrentTitle(0);
        // This does nothing until a pager is set; setViewPager attaches the listener later in that
        // case.
        addPageListener();
    }

    private void addPageListener() {
        if (viewPager == null) return;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.d("jdoe", "Position: " + position + ", Offset: " + positionOffset);
                float position1 = positionOffset;

                // Here the drag is back toward the previous page, and the offset falls from 1 to
                // 0. The left edge races ahead at twice the rate and stops at the target's left
                // edge. The right edge holds until the offset drops below 0.5, then shrinks to the
                // target's right edge. For example, with current 300, target 200 and width 40: at
                // 0.75 the bar spans 230 to 320, and at 0.25 it spans 180 (clamped) to 270.
                if (currentPosition > position) {
                    int currentCenterX = centerXs.get(currentPosition);
                    int anotherCenterX = centerXs.get(position);

                    float startX = currentCenterX - indicatorWidth / 2;
                    startX -= 2 * (currentCenterX - anotherCenterX) * (1 - position1);
                    if (startX < anotherCenterX - indicatorWidth / 2) {
                        startX = anotherCenterX - indicatorWidth / 2;
                    }

                    float stopX;
                    if (position1 > 0.5f) {
                        stopX = currentCenterX + indicatorWidth / 2;
                    } else {
                        stopX = currentCenterX + indicatorWidth / 2 - (1 - 2 * position1) *
                                (currentCenterX - anotherCenterX);
                    }

                    indicator.setRange(startX + indicatorOffset, stopX + indicatorOffset);
                } else {
                    // Here the drag moves forward. The right edge grows at twice the rate and is
                    // clamped at the next title's right edge. The left edge holds until the offset
                    // passes 0.5. For example, with centre 100, next 200 and width 40: at 0.3 the
                    // bar spans 80 to 180, and at 0.8 it spans 160 to 220 (clamped).
                    int centerX = centerXs.get(position);
                    int anotherPosition = position + 1;
                    // On the last page the neighbour is the page itself, so the offset is 0 and
                    // the bar stays put.
                    if (anotherPosition > centerXs.size() - 1) {
                        anotherPosition = centerXs.size() - 1;
                    }
                    int anotherCenterX = centerXs.get(anotherPosition);

                    float startX, stopX;
                    float offset = anotherCenterX - centerX;
                    if (position1 > 0.5f) {
                        startX = centerX - indicatorWidth / 2 + position1 * offset;
                    } else {
                        startX = centerX - indicatorWidth / 2;
                    }
                    stopX = centerX + indicatorWidth / 2 + 2 * position1 * offset;
                    if (stopX > centerX + indicatorWidth / 2 + offset) {
                        stopX = centerX + indicatorWidth / 2 + offset;
                    }

                    LogUtil.i("jdoe", "startX: " + startX + ", stopX: " + stopX + ", offset: " + offset);

                    indicator.setRange(startX + indicatorOffset, stopX + indicatorOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Updating currentPosition here makes the next drag compare against the newly
                // selected page.
                currentPosition = position;
                setCurrentTitle(position);
                smoothScrollToTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Compares the title centre in row coordinates with half the screen width, then scrolls half a
     * screen right or left. For example, on a 1080px screen a centre of 700 scrolls 540px right.
     * HorizontalScrollView stops at its scroll limits.
     */
    private void smoothScrollToTitle(int position) {
        if (centerXs == null || position > centerXs.size() - 1) return;
        int centerX = centerXs.get(position);
        int screenWidth = DensityUtil.getScreenWidth();
        int centerPosition = screenWidth / 2;
        if (centerX > centerPosition) {
            smoothScrollBy(centerPosition, 0);
        } else {
            smoothScrollBy(- screenWidth / 2, 0);
        }
    }

    private LinearLayout createTitleLayout() {
        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setPadding((int)edgePadding, 0, (int)edgePadding, 0);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        // startX is an int, so each `+= itemWidth` truncates. For example, 12 plus 70.6 gives 82.
        int startX = (int)edgePadding;
        float textWidth, itemWidth;
        centerXs.clear();
        textWidths.clear();
        titleViews.clear();

        for (int i = 0; i < titles.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            textView.setTextColor(normalColor);
            textView.setGravity(Gravity.CENTER);
            textView.setText(titles[i]);
            textView.setTag(i);
            textView.setBackgroundResource(R.drawable.ripple_market_tab);
            textView.setPadding(
                    (int)itemPaddingH,
                    (int)itemPaddingV,
                    (int)itemPaddingH,
                    (int)itemPaddingV
            );

            // Widths are measured at the normal size before any title is bolded. The selected
            // styling therefore changes no centre, and indicatorOffset is computed from title 0
            // only.
            textWidth = textView.getPaint().measureText(titles[i]);
            // With titles measuring 56, 42 and 70, the automatic bar width ends at 42.
            if (autoIndicatorWidth) {
                if (i == 0) {
                    indicatorWidth = textWidth;
                } else {
                    if (textWidth < indicatorWidth) {
                        indicatorWidth = textWidth;
                    }
                }
            }
            textWidths.add(textWidth);
            // This matches the TextView's wrap width at normal size: the text plus the horizontal
            // padding on both sides.
            itemWidth = textWidth + itemPaddingH * 2;
            centerXs.add((int) (startX + itemWidth / 2));
            startX += itemWidth;

            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            // clickListener reads this Integer tag back as the page index.
            textView.setTag(i);
            textView.setOnClickListener(clickListener);
            titleViews.add(textView);

            titleLayout.addView(textView);
        }
        return titleLayout;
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
     * Returns half the width that the text gains between the normal and selected sizes, both
     * measured without bold.
     */
    private float measureTextOffset(String text) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        float normalWidth = textView.getPaint().measureText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        float selectedWidth = textView.getPaint().measureText(text);
        return (selectedWidth - normalWidth) / 2;
    }

    //title 点击事件
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // This jumps without animation; when the index differs, the page listener's
            // onPageSelected then updates currentPosition and the scroll.
            int index = (int) view.getTag();
            setCurrentTitle(index);
            viewPager.setCurrentItem(index, false);
        }
    };

    /**
     * The current titles and layout stay as they are; only the page listener is attached to the
     * new pager.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        addPageListener();
    }

    /**
     * This rebuilds the whole strip, so titles must hold at least one entry.
     */
    public void bindViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        this.titles = titles;
        initLayout();
    }
}
