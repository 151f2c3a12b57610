/*
 * Draws three dots in a row and highlights one at a time. An infinitely repeating integer
 * ValueAnimator supplies activeIndex and triggers each redraw. start builds the animator on demand
 * and runs it, and stop cancels and discards it. Window attach and detach resume or cancel
 * whatever animator is held.
 */
package com.zalvemex.datarepo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;

public class LoadingIndicator extends View {

    private Paint paint;
    private float dotRadius;
    private float dotSpacing;
    private int activeColor;
    private int inactiveColor;
    private int activeIndex;
    private ValueAnimator animator;
    private int duration;

    public LoadingIndicator(Context context) {
        this(context, null);
    }

    public LoadingIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingIndicator);
            // Radius and spacing default to the pixel value DensityUtil.dp2px returns for 10.
            dotRadius = typedArray.getDimension(3, DensityUtil.dp2px(10.0f));
            dotSpacing = typedArray.getDimension(4, DensityUtil.dp2px(10.0f));
            activeColor = typedArray.getColor(0, Color.BLACK);
            inactiveColor = typedArray.getColor(1, Color.GRAY);
            duration = typedArray.getInteger(2, 800);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(activeColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the size fits exactly three dots and two gaps, e.g. radius 10
        // and spacing 10 give 80 by 20 pixels.
        setMeasuredDimension((int)(dotRadius * 2 * 3 + dotSpacing * 2),
                (int)(dotRadius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() * 1.0f / 2;
        for (int i = 0; i < 3; i++) {
            // Each center sits one diameter plus one gap right of the previous: with radius 10 and
            // spacing 10, centers fall at 10, 40 and 70.
            float centerX = dotRadius + (dotRadius * 2 + dotSpacing) * i;
            canvas.save();
            canvas.translate(centerX, centerY);
            // The color is chosen per dot, so the color set in initPaint is replaced on every
            // draw.
            paint.setColor(i == activeIndex ? activeColor : inactiveColor);
            canvas.drawCircle(0, 0, dotRadius, paint);
            canvas.restore();
        }
    }

    private void initAnimator() {
        animator = ValueAnimator.ofInt(0, 3);
        animator.setDuration(duration);
        // Each pass counts from 0 up to 3 over duration milliseconds and then starts again.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> updateActiveIndex(animation));
    }

    private void updateActiveIndex(ValueAnimator animation) {
        activeIndex = (int)animation.getAnimatedValue();
        postInvalidate();
    }

    public void start() {
        if (animator == null) {
            initAnimator();
        }
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Dropping the animator means a later attach will not restart it; only start builds a
            // new one.
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            // Resumes an animator that a detach cancelled but stop did not discard.
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelled but kept, so reattaching the view restarts the animation.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
