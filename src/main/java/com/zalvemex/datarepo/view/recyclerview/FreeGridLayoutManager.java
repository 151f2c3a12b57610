/*
 * GridLayoutManager that measures its own wrap-content size by inflating and measuring each
 * adapter item in onMeasure. Each item is measured through the recycler into the shared childSizes
 * array. Its extent along the layout orientation is summed, and the cross-axis size is taken from
 * position 0. The sums are reported only on axes whose spec is not EXACTLY; exact axes keep the
 * parent's size.
 */
package com.zalvemex.datarepo.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FreeGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch output of measureChild: [0] is width plus left/right margins, [1] is height plus
     * top/bottom margins. Each measured item overwrites it, and a skipped or failed measurement
     * leaves the previous item's values.
     */
    private int[] childSizes = new int[2];

    /**
     * One span, orientation 0 (HORIZONTAL), not reversed. No Context is passed, so this class sets
     * no layout attributes from XML.
     */
    protected FreeGridLayoutManager() {
        super(null, 1, 0, false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int count = getItemCount();
        int widthSum = 0;
        int heightSum = 0;
        for (int i = 0; i < count; i++) {
            // Items per row for this position. For example, span count 4 with span size 2 gives 2,
            // and span size must not exceed span count or the division yields 0 and the modulo
            // below throws.
            final int numColumns = getSpanCount() / getSpanSizeLookup().getSpanSize(i);
            // True when the position is a multiple of numColumns, so only one item per row adds to
            // the main-axis sum. With numColumns 2, positions 0, 2 and 4 count.
            boolean isLast = i % numColumns == 0;
            boolean isOneInRow = i == 0;
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSizes);
            // 根据布局方向,分别累加 子view的宽度和/或高度
            if (getOrientation() == HORIZONTAL) {
                if (isLast) {
                    widthSum += childSizes[0];
                }
                if (isOneInRow) {
                    heightSum = childSizes[1];
                }
            } else {
                if (isLast) {
                    heightSum += childSizes[1];
                }
                if (isOneInRow) {
                    widthSum = childSizes[0];
                }
            }
        }

        // 如果LayoutManager自身不是精确尺寸, 传递刚才计算的最终结果
        setMeasuredDimension(
                widthMode == View.MeasureSpec.EXACTLY ? widthSize : widthSum,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : heightSum);
    }

    /**
     * Obtains the item view from the recycler and measures it against the given specs minus this
     * manager's padding. It stores its margin-inclusive size and hands the view back with
     * recycleView. Any exception is printed and swallowed, leaving dimensions untouched.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        if (position < getItemCount()) {
            try {
                View child = recycler.getViewForPosition(position);
                if (child != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    child.measure(childWidthSpec, childHeightSpec);

                    dimensions[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    dimensions[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;

                    // Returns the temporary view to the pool so that layout can reuse it instead
                    // of inflating again.
                    recycler.recycleView(child);
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
