package com.zalvemex.datarepo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bars stacked one under another, each with its label and value above it. A bar's
 * fraction is its signed length as a share of the full width; min and max are the range shared by
 * every row, which places the zero line: at the left edge when nothing is negative, at the right
 * edge when nothing is positive, and in between (|min| of the range from the left) otherwise.
 */
public class HorizontalHistogramView extends View {

    private static final long DURATION = 1000L;

    private final List<HistogramView.Bar> bars = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final AmountFormatter formatter = new AmountFormatter();

    private final int barHeight = DensityUtil.dp2px(10f);
    private final int textGap = DensityUtil.dp2px(2f);
    private final int rowGap = DensityUtil.dp2px(6f);

    private double minValue;
    private double maxValue;
    private ValueAnimator animator;
    private float animatedProgress = 1f;

    public HorizontalHistogramView(Context context) {
        this(context, null);
    }

    public HorizontalHistogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalHistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color666666));
        textPaint.setTextSize(DensityUtil.dp2px(11f));
        axisPaint.setColor(ContextCompat.getColor(context, R.color.colorE5E5E5));
        axisPaint.setStrokeWidth(DensityUtil.dp2px(1f));
    }

    public void setData(List<HistogramView.Bar> data, double minValue, double maxValue, boolean animate) {
        bars.clear();
        if (data != null) {
            bars.addAll(data);
        }
        this.minValue = minValue;
        this.maxValue = maxValue;
        if (animator != null) {
            animator.cancel();
        }
        requestLayout();
        if (animate && !bars.isEmpty()) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                animatedProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animatedProgress = 0f;
            animator.start();
        } else {
            animatedProgress = 1f;
            invalidate();
        }
    }

    private float rowHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (metrics.descent - metrics.ascent) + textGap + barHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = bars.size();
        int desiredHeight = getPaddingTop() + getPaddingBottom()
                + (int) Math.ceil(count * rowHeight() + Math.max(0, count - 1) * rowGap);
        int desiredWidth = getPaddingLeft() + getPaddingRight() + DensityUtil.dp2px(160f);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    /**
     * Where zero lies, as a share of the width from the left.
     */
    private float zeroRatio() {
        if (minValue >= 0) {
            return 0f;
        }
        if (maxValue <= 0) {
            return 1f;
        }
        return (float) (Math.abs(minValue) / (maxValue - minValue));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animatedProgress = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars.isEmpty()) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        float zeroX = left + width * zeroRatio();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float top = getPaddingTop();
        for (HistogramView.Bar bar : bars) {
            String text = (bar.label == null ? "" : bar.label + " ") + formatter.format(bar.value);
            // The text starts at the zero line for positive bars and ends there for negative ones,
            // kept inside the view.
            float textWidth = textPaint.measureText(text);
            float textX = bar.fraction < 0 ? zeroX - textWidth : zeroX;
            textX = Math.max(left, Math.min(textX, left + width - textWidth));
            canvas.drawText(text, textX, top - metrics.ascent, textPaint);

            float barTop = top + (metrics.descent - metrics.ascent) + textGap;
            float fraction = Float.isNaN(bar.fraction) || Float.isInfinite(bar.fraction) ? 0f
                    : Math.max(-1f, Math.min(bar.fraction, 1f));
            float end = zeroX + width * fraction * animatedProgress;
            barPaint.setColor(resolveColor(bar.color));
            barRect.set(Math.min(zeroX, end), barTop, Math.max(zeroX, end), barTop + barHeight);
            canvas.drawRect(barRect, barPaint);
            top += rowHeight() + rowGap;
        }
        // The zero line runs through every row.
        canvas.drawLine(zeroX, getPaddingTop(), zeroX, getHeight() - getPaddingBottom(), axisPaint);
    }

    /**
     * A bar's colour is a resource id; a value that names no resource is taken as the colour
     * itself.
     */
    private int resolveColor(int color) {
        try {
            return ContextCompat.getColor(getContext(), color);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }
}
