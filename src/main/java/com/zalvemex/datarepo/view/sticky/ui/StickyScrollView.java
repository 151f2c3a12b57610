package com.zalvemex.datarepo.view.sticky.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.zalvemex.datarepo.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical scroll view whose descendants tagged "sticky" stay pinned at its top once they are
 * scrolled past, each one pushed up by the next sticky view. scrollToView scrolls a descendant to
 * the top.
 */
public class StickyScrollView extends NestedScrollView {

    public static final String STICKY_TAG = "sticky";

    private final List<View> stickyViews = new ArrayList<>();
    private final float stickyElevation = DensityUtil.dp2px(2f);

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scrolls so that the descendant with the given id is at the top; nothing happens when no
     * descendant has it.
     */
    public void scrollToView(int viewId) {
        View target = findViewById(viewId);
        if (target == null || target == this) {
            return;
        }
        smoothScrollTo(0, topInContent(target));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            collectStickyViews(getChildAt(i));
        }
        updateStickyViews();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyViews();
    }

    private void collectStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectStickyViews(group.getChildAt(i));
            }
        }
    }

    /**
     * A sticky view scrolled past is moved down by the distance it went above the top, but never
     * below the top of the next sticky view.
     */
    private void updateStickyViews() {
        int scrollY = getScrollY();
        for (int i = 0; i < stickyViews.size(); i++) {
            View view = stickyViews.get(i);
            int top = topInContent(view);
            float shift = Math.max(0, scrollY - top);
            if (i + 1 < stickyViews.size()) {
                int nextTop = topInContent(stickyViews.get(i + 1));
                shift = Math.max(0, Math.min(shift, nextTop - top - view.getHeight()));
            }
            view.setTranslationY(shift);
            ViewCompat.setTranslationZ(view, shift > 0 ? stickyElevation : 0f);
        }
    }

    /**
     * The descendant's top within the scrolled content, without any translation.
     */
    private int topInContent(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != this) {
            top += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return top;
    }
}
