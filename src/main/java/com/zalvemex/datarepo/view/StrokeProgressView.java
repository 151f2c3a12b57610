/*
 * Draws a circular progress ring: a full track circle, a round-capped arc from the top sweeping
 * progress times 360 degrees scaled by animatedProgress, and optionally the percentage as centered
 * text. sweepAngle is recomputed from progress at construction and in setProgress. onDraw moves
 * the canvas origin to the view's center so both drawing helpers work around (0, 0). Animated
 * updates use a lazily built 0-to-1 ValueAnimator that reports each value to the ProgressListener
 * and redraws, and the animating flag blocks new animations while it runs.
 */
package com.zalvemex.datarepo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.listener.ProgressListener;

import java.util.Locale;

/**
 * Stroke percentage view
 *
 */
public class StrokeProgressView extends View {

    private Paint strokePaint;
    private Paint textPaint;
    private int trackColor;
    private int progressColor;
    private float strokeWidth;
    private ValueAnimator animator;
    private boolean animating;
    private int duration;
    private boolean showText;
    private int highlightColor;
    private float textSize;

    // 复用的矩形对象，用于测量文字边界
    private Rect textBounds = new Rect();

    private RectF arcBounds;

    private float progress;
    private float animatedProgress = 1.0f;
    /**
     * Full-value arc angle in degrees, kept equal to progress * 360; the drawn sweep is this times
     * animatedProgress.
     */
    private float sweepAngle;
    private ProgressListener listener;

    public StrokeProgressView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public StrokeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public StrokeProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeProgressView);
            strokeWidth = typedArray.getDimension(7, getContext().getResources().getDimension(R.dimen.default_stroke_width));
            trackColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.colorF0F0F0));
            progressColor = typedArray.getColor(6, ContextCompat.getColor(getContext(), R.color.color83C446));
            duration = typedArray.getInteger(1, 1000);
            progress = typedArray.getFloat(0, 0.0f);
            showText = typedArray.getBoolean(4, false);
            highlightColor = typedArray.getColor(2, progressColor);
            textSize = typedArray.getDimension(3, getContext().getResources().getDimension(R.dimen.stroke_progress_text_size));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        initPaints();
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(progressColor);
        textPaint.setTextSize(textSize);
        // Computed here so a progress given in XML shows on the first draw without a setProgress
        // call.
        sweepAngle = progress * 360f;
    }

    private void initAnimator() {
        animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> updateAnimatedProgress(animation));
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                // Starting from 0 makes the arc and text grow from empty; the end callback
                // restores 1 so later draws show the full value.
                animatedProgress = 0.0f;
                if (listener != null) {
                    listener.onProgress(animatedProgress);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                animatedProgress = 1.0f;
                if (listener != null) {
                    listener.onProgress(animatedProgress);
                }
            }
        });
    }

    private void updateAnimatedProgress(ValueAnimator valueAnimator) {
        animatedProgress = (float)valueAnimator.getAnimatedValue();
        if (listener != null) {
            listener.onProgress(animatedProgress);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the origin to the center lets drawRing and drawPercentText work in coordinates
        // around (0, 0).
        canvas.translate(getWidth() * 1.0f / 2, getHeight() * 1.0f / 2);
        drawRing(canvas);
        drawPercentText(canvas);
    }

    private void drawRing(Canvas canvas) {
        // Draw the background ring
        strokePaint.setColor(trackColor);
        // Subtracting half the stroke keeps the stroke inside the view: a 200 by 160 view with a
        // 10-pixel stroke gets radius 80 - 5 = 75.
        float ringRadius = Math.min(getWidth() * 1.0f / 2, getHeight() * 1.0f / 2) - strokeWidth / 2;
        canvas.drawCircle(0, 0, ringRadius, strokePaint);

        // Draw the progress arc
        strokePaint.setColor(progressColor);
        strokePaint.setStrokeCap(Paint.Cap.ROUND); // Rounding the end
        // Created on the first draw and updated with the current radius on every draw.
        if (arcBounds == null) {
            arcBounds = new RectF();
        }
        arcBounds.set(-ringRadius, -ringRadius, ringRadius, ringRadius);
        // -90 degrees starts the arc at the top and positive sweeps run clockwise; progress 0.75
        // at animatedProgress 0.5 sweeps 270 * 0.5 = 135 degrees.
        canvas.drawArc(arcBounds, -90f, animatedProgress * sweepAngle, false, strokePaint);
    }

    private void drawPercentText(Canvas canvas) {
        if (!showText) {
            return;
        }
        // The number is formatted with the text_percent_float resource in the default locale, then
        // a percent sign is appended; progress 0.75 at animatedProgress 0.5 passes 37.5 to the
        // format.
        String progressText = String.format(Locale.getDefault(), getResources().getString(R.string.text_percent_float), (progress * animatedProgress * 100)) + "%";
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        // Ascent is negative and descent positive, so this offset puts the text's vertical middle
        // on the center line: ascent -30 and descent 8 give a baseline at 11.
        float dy = -(textPaint.descent() + textPaint.ascent()) / 2;
        // Shifting left by half the measured width centers the text horizontally.
        canvas.drawText(progressText, -textBounds.width() / 2, dy, textPaint);
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Set value and whether to show animation effects
     */
    public void setProgress(float progress, boolean animated) {
        this.progress = progress;
        // Updated before the animating check, so a call made while an animation runs still changes
        // the arc and text that animation is scaling.
        sweepAngle = progress * 360f;
        // Zero progress is never animated; it redraws at once with the factor at 1 and reports 1
        // to the listener.
        if (!animated || progress == 0) {
            animatedProgress = 1.0f;
            if (listener != null) {
                listener.onProgress(animatedProgress);
            }
            postInvalidate();
        } else {
            if (animating) {
                return;
            }
            if (animator == null) {
                initAnimator();
            }
            // The animator is built on first use with the duration read from attributes, and each
            // run restarts the arc from empty.
            animator.start();
        }
    }
}
