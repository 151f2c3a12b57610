/*
 * Draws a rounded horizontal bar over a full-width rounded background, with the bar's length set
 * by progress times an animation factor. setProgress and setProgressWithColor set the value. Their
 * animated path builds a ValueAnimator on first use; its 0-to-1 value goes into animatedProgress,
 * is passed to the ProgressListener and is followed by a redraw. onSizeChanged supplies the corner
 * radius that onDraw uses. The animating flag, set by the animator's start and end callbacks,
 * makes new animated requests wait until the current run ends.
 */
package com.zalvemex.datarepo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.common.listener.ProgressListener;

/**
 * Horizontal percentage view
 *
 */
public class HorizontalProgressView extends View {

    private Paint paint;
    private int backgroundColor;
    private int progressColor;
    private int completeColor;
    /**
     * When true and progress has reached 1, onDraw paints the bar in completeColor and pins
     * progress to exactly 1.
     */
    private boolean fillOnComplete;
    private ValueAnimator animator;
    private boolean animating;
    private int duration;

    private RectF bounds = new RectF();
    private int radius;

    private float progress;
    /**
     * Multiplier on progress during an animation, from 0 to 1; it rests at 1 so the bar shows the
     * full value when no animation runs.
     */
    private float animatedProgress = 1.0f;

    private PorterDuffXfermode xfermode;
    private ProgressListener listener;

    public HorizontalProgressView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView);
            backgroundColor = typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.colorF0F0F0));
            progressColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.color82BB53));
            duration = typedArray.getInteger(4, 1000);
            progress = typedArray.getFloat(5, 0.0f);
            // Read after progressColor so that, without the attribute, the complete color matches
            // the progress color.
            completeColor = typedArray.getColor(0, progressColor);
            fillOnComplete = typedArray.getBoolean(1, true);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        // Runs outside the try so paint and xfermode exist even if reading attributes throws.
        initPaint();
    }

    private void initPaint() {
        // A hardware layer gives the view its own offscreen pixels, so SRC_IN blends the bar only
        // with the background drawn just before it.
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the bar only where the rounded background already has pixels, clipping it
        // to that shape.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    private void initAnimator() {
        animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> applyAnimatedValue(animation));
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // While animating is true, setProgress ignores further animated calls; the
                // listener hears 0 here and 1 at the end.
                animating = true;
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

    private void applyAnimatedValue(ValueAnimator animation) {
        animatedProgress = (float)animation.getAnimatedValue();
        if (listener != null) {
            listener.onProgress(animatedProgress);
        }
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the shorter side makes the ends fully round: a 300 by 20 view gets radius 10.
        radius = Math.min(w, h) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the background color
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        // Draw the progress bar
        float rightWidth = getWidth() * progress * animatedProgress;
        // Example: width 300, progress 0.5 and animatedProgress 0.4 give 300 * 0.5 * 0.4 = 60
        // pixels; zero progress skips the bar and leaves only the background.
        if (rightWidth > 0) {
            paint.setXfermode(xfermode);
            if (progress >= 1 && fillOnComplete) {
                progress = 1.0f;
                paint.setColor(completeColor);
            } else {
                paint.setColor(progressColor);
            }
            // Keep the bar at least 1.5 times as wide as it is high
            if (rightWidth < getHeight() * 1.5f) {
                // With height 20 the bar never drops under 30 pixels, so a 5-pixel result becomes
                // 30 and both rounded ends stay visible at tiny values.
                rightWidth = getHeight() * 1.5f;
            }
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = rightWidth;
            bounds.bottom = getHeight();
            canvas.drawRoundRect(bounds, radius, radius, paint);
            paint.setXfermode(null);
        }
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setProgressWithColor(float progress, boolean animated, int color) {
        // Set before setProgress so the redraw or animation it triggers already uses the new
        // color.
        this.progressColor = color;
        this.setProgress(progress, animated);
    }

    public void setProgress(float progress, boolean animated) {
        // Stored before the animating check, so a call made during a running animation still
        // changes the target that the animation scales.
        this.progress = progress;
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
            if (this.progress > 1) {
                // Only the animated path clamps values above 1; the immediate path keeps them, and
                // onDraw pins them to 1 only when fillOnComplete is set.
                this.progress = 1;
            }
            animator.start();
        }
    }
}
