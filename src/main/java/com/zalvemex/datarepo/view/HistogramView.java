/*
 * Draws a row of vertical bars from a list of Bar values, each bar as tall as its share of the
 * space above the labels, scaled by an animation progress. setData copies the list, stops any
 * running animator, asks for a new layout, and then either runs a 0-to-1 animator or jumps
 * straight to 1. Every progress value goes through updateProgress, which stores it, reports it to
 * the listener and redraws. onMeasure and onDraw both use slotWidth, so the measured width and the
 * drawn layout give each bar the same slot.
 */
package com.zalvemex.datarepo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.listener.ProgressListener;
import com.zalvemex.datarepo.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图: vertical bars side by side, each as tall as its fraction of the drawing height, with its
 * label below. The bars grow together when animated, and the progress listener follows the growth
 * from 0 to 1.
 */
public class HistogramView extends View {

    /**
     * 柱状对象: color is a colour resource id, fraction the bar's height as a share of the full
     * height (its magnitude is used, capped at 1).
     */
    public static class Bar implements Parcelable {
        public int color;
        public String label;
        public double value;
        public float fraction;

        public Bar() {
        }

        /**
         * Fields must be read in the order writeToParcel writes them (color, label, value,
         * fraction). Changing that order on one side only would shift every later read.
         */
        protected Bar(Parcel in) {
            color = in.readInt();
            label = in.readString();
            value = in.readDouble();
            fraction = in.readFloat();
        }

        /**
         * Parcelable looks up this static CREATOR field to rebuild single Bar objects and Bar
         * arrays.
         */
        public static final Creator<Bar> CREATOR = new Creator<Bar>() {
            @Override
            public Bar createFromParcel(Parcel in) {
                return new Bar(in);
            }

            @Override
            public Bar[] newArray(int size) {
                return new Bar[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(color);
            dest.writeString(label);
            dest.writeDouble(value);
            dest.writeFloat(fraction);
        }
    }

    /**
     * Length of the grow animation in milliseconds.
     */
    private static final long DURATION = 1000L;

    /**
     * Holds the Bar references copied out of the list given to setData. Later changes to that list
     * do not reach the view, but changes to the Bar objects themselves show at the next redraw.
     */
    private final List<Bar> bars = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    private final int barWidth = DensityUtil.dp2px(24f);
    private final int barSpacing = DensityUtil.dp2px(16f);
    private final int labelGap = DensityUtil.dp2px(4f);
    private final int defaultHeight = DensityUtil.dp2px(80f);

    private ProgressListener progressListener;
    private ValueAnimator animator;
    /**
     * Starts at 1, so bars drawn before any animation appear at full height.
     */
    private float animatedProgress = 1f;

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelPaint.setColor(ContextCompat.getColor(context, R.color.color999999));
        labelPaint.setTextSize(DensityUtil.dp2px(11f));
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Receives the growth of the bars, 0 to 1; without animation it gets 1 once.
     */
    public void setRepoProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setData(List<Bar> data, boolean animate) {
        // Null data leaves the view empty, and onDraw then draws nothing.
        bars.clear();
        if (data != null) {
            bars.addAll(data);
        }
        // The old animator is cancelled so that its update listener stops overwriting the progress
        // of the new data.
        if (animator != null) {
            animator.cancel();
        }
        // The measured width depends on the bar count and the label widths, so new data needs a
        // new layout.
        requestLayout();
        if (animate && !bars.isEmpty()) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> updateProgress((float) animation.getAnimatedValue()));
            // Reports 0 before the animator starts, so the listener and the first frame see empty
            // bars rather than the previous progress.
            updateProgress(0f);
            animator.start();
        } else {
            updateProgress(1f);
        }
    }

    /**
     * Every progress change passes through here, which keeps the drawn height and the listener in
     * step.
     */
    private void updateProgress(float progress) {
        animatedProgress = progress;
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An empty list still measures one slot, so the view does not shrink to zero width. For
        // example, three bars with a 40 px slot ask for 120 px plus padding, and resolveSize then
        // applies the parent's limits.
        int count = Math.max(bars.size(), 1);
        int desiredWidth = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(count * slotWidth());
        // The height does not depend on the bars: it is defaultHeight plus the vertical padding.
        int desiredHeight = getPaddingTop() + getPaddingBottom() + defaultHeight;
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    /**
     * Each bar sits centred in a slot wide enough for the bar and for its label.
     */
    private float slotWidth() {
        // The slot starts at barWidth plus barSpacing, and any label wider than that widens every
        // slot. A 70 px label with a labelGap of 8 gives a slot of 86. The labels are measured
        // with labelPaint, so its text size must already be set, which the constructor does.
        float slot = barWidth + barSpacing;
        for (Bar bar : bars) {
            if (bar.label != null) {
                slot = Math.max(slot, labelPaint.measureText(bar.label) + 2 * labelGap);
            }
        }
        return slot;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ending the animator instead of cancelling it jumps it to its final value, so the bars,
        // and the listener, finish at 1.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float labelHeight = metrics.descent - metrics.ascent;
        // bottom is the common base line of the bars, leaving room below it for one line of label
        // text plus the gap.
        float bottom = getHeight() - getPaddingBottom() - labelHeight - labelGap;
        float fullHeight = bottom - getPaddingTop();
        // A view too short to fit the labels draws nothing.
        if (fullHeight <= 0) {
            return;
        }
        float slot = slotWidth();
        // The slots are centred as a group in the available width.
        float groupWidth = bars.size() * slot;
        // The Math.max keeps the first slot at the left padding when the slots are wider than the
        // view, so the overflow goes to the right.
        float left = getPaddingLeft() + Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - groupWidth) / 2);
        for (Bar bar : bars) {
            float centre = left + slot / 2;
            // A fraction of -0.6 is drawn as 0.6, 1.4 is capped at 1, and NaN draws no bar.
            float fraction = Float.isNaN(bar.fraction) ? 0f : Math.min(Math.abs(bar.fraction), 1f);
            // With fullHeight 100, fraction 0.5 and progress 0.4, the bar is 20 px tall.
            float height = fullHeight * fraction * animatedProgress;
            barPaint.setColor(resolveColor(bar.color));
            // Every bar spans from bottom minus its height up to bottom, so all bars grow upward
            // from the same base.
            barRect.set(centre - barWidth / 2f, bottom - height, centre + barWidth / 2f, bottom);
            canvas.drawRect(barRect, barPaint);
            if (bar.label != null) {
                // The ascent is negative, so this baseline puts the top of the text labelGap below
                // the bars.
                canvas.drawText(bar.label, centre, bottom + labelGap - metrics.ascent, labelPaint);
            }
            left += slot;
        }
    }

    /**
     * A bar's colour is a resource id; a value that names no resource is taken as the colour
     * itself.
     */
    private int resolveColor(int color) {
        // getColor throws Resources.NotFoundException for an id that names no colour, and the
        // catch turns that case into a literal colour.
        try {
            return ContextCompat.getColor(getContext(), color);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }
}
