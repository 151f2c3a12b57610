/*
 * Draws the config's slices as arcs that start at the start angle and run clockwise. Each slice
 * takes 360° × value / total, where total sums the values clamped at zero. progress limits how
 * much of the circle is drawn: start runs an animator over it, while refresh and the case with no
 * animation set it to 1. Labels are drawn only once the circle is complete. When the config is
 * touchable, a tap on a slice lifts it outward with a shadow. onDraw and sliceAt compute total,
 * radius and centre the same way.
 */
package com.zalvemex.datarepo.view.pie;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalvemex.datarepo.view.pie.data.PieSlice;

import java.util.List;

/**
 * 动画饼图: draws the slices of its PieChartConfig in proportion to their values, as a filled pie
 * or a ring, and can sweep them in clockwise. Slices with a value below zero count as zero; with
 * no positive value nothing is drawn.
 */
public class AnimatedPieView extends View {

    /**
     * Never null: it starts with a default, and applyConfig replaces null with a new default.
     */
    private PieChartConfig config = new PieChartConfig();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    /**
     * Share of the full circle drawn so far, 0 to 1.
     */
    private float progress = 1f;
    private ValueAnimator animator;
    /**
     * The lifted slice's index, or -1.
     */
    private int selectedIndex = -1;

    public AnimatedPieView(Context context) {
        this(context, null);
    }

    public AnimatedPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        // Guide lines are at least 1 px wide, or the screen density in pixels where that is
        // larger.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        // Shadows of lifted slices need a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Takes the config itself, so later changes to it show at the next start or refresh.
     */
    public void applyConfig(PieChartConfig config) {
        this.config = config == null ? new PieChartConfig() : config;
        // The selection is cleared because an index may point to a different slice in the new
        // config.
        selectedIndex = -1;
        invalidate();
    }

    public PieChartConfig getConfig() {
        return config;
    }

    public void start() {
        start(config);
    }

    /**
     * Applies the config and draws it, sweeping the slices in over its duration unless animatePie
     * is off.
     */
    public void start(PieChartConfig config) {
        applyConfig(config);
        // Cancelling first stops the old update listener from writing progress while the new sweep
        // runs.
        cancelAnimation();
        // A duration of zero or less draws the full pie at once, just as when animatePie is off.
        if (this.config.isAnimatePie() && this.config.getDuration() > 0) {
            // Progress is set to 0 before the start, so the first frame shows an empty circle.
            progress = 0f;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(this.config.getDuration());
            animator.setInterpolator(this.config.getInterpolator());
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    /**
     * Applies the config and draws it at once, without the sweep.
     */
    public void refresh(PieChartConfig config) {
        applyConfig(config);
        cancelAnimation();
        progress = 1f;
        invalidate();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
        // Leaving progress at 1 means a view attached again shows the whole pie.
        progress = 1f;
    }

    private double total(List<PieSlice> slices) {
        double total = 0;
        for (PieSlice slice : slices) {
            // Values 3, -2 and 1 give a total of 4.
            total += Math.max(0, slice.getValue());
        }
        return total;
    }

    private float radius() {
        float half = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The base radius is half of the smaller padded side multiplied by radiusRatio.
        float radius = half * config.getRadiusRatio();
        if (config.isAutoSize() && config.isDrawText()) {
            // room for the guide lines and one line of text around the pie
            radius = Math.min(radius, half - config.getTextMargin() - config.getGuideLineLength()
                    - config.getTextSize() * 1.5f);
        }
        return Math.max(0f, radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PieSlice> slices = config.getDataList();
        double total = total(slices);
        float radius = radius();
        if (total <= 0 || radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float drawn = 360f * progress;
        float angle = config.getStartAngle();
        boolean stroke = config.isStrokeMode();
        // A stroke is centred on its path, so pulling the path in by half the stroke width keeps
        // the ring's outer edge at radius.
        float ringRadius = stroke ? radius - config.getStrokeWidth() / 2f : radius;
        slicePaint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        slicePaint.setStrokeWidth(stroke ? config.getStrokeWidth() : 0);

        float swept = 0f;
        for (int i = 0; i < slices.size(); i++) {
            PieSlice slice = slices.get(i);
            float sweep = (float) (360.0 * Math.max(0, slice.getValue()) / total);
            // Each slice is cut to what is left of drawn. With sweeps of 90, 180 and 90 and
            // progress 0.5 (180°), the slices show 90, 90 and nothing.
            float visible = Math.min(sweep, drawn - swept);
            if (visible > 0) {
                float dx = 0;
                float dy = 0;
                if (i == selectedIndex) {
                    // The lifted slice is moved out along its middle angle by floatUpDistance.
                    double mid = Math.toRadians(angle + sweep / 2f);
                    dx = (float) (Math.cos(mid) * config.getFloatUpDistance());
                    dy = (float) (Math.sin(mid) * config.getFloatUpDistance());
                    slicePaint.setShadowLayer(config.getFloatShadowRadius(), 0, 0, 0x66000000);
                } else {
                    slicePaint.clearShadowLayer();
                }
                slicePaint.setColor(slice.getColor());
                arcRect.set(cx - ringRadius + dx, cy - ringRadius + dy, cx + ringRadius + dx, cy + ringRadius + dy);
                // The arc is joined to the centre only when filled, which gives pie wedges; in
                // stroke mode it is a plain arc.
                canvas.drawArc(arcRect, angle, visible, !stroke, slicePaint);
            }
            // The angle moves on by the full sweep even when the slice is only partly drawn, so
            // later slices keep their place.
            angle += sweep;
            swept += sweep;
        }
        // The shared paint is left without a shadow once the slices are drawn.
        slicePaint.clearShadowLayer();

        // Labels would point at slices not yet drawn, so they wait until progress reaches 1.
        if (config.isDrawText() && progress >= 1f) {
            drawLabels(canvas, slices, total, cx, cy, radius);
        }
    }

    /**
     * Each label hangs off a guide line from the middle of its slice, on the side of the pie the
     * slice points to.
     */
    private void drawLabels(Canvas canvas, List<PieSlice> slices, double total, float cx, float cy, float radius) {
        textPaint.setTextSize(config.getTextSize());
        float angle = config.getStartAngle();
        for (PieSlice slice : slices) {
            float sweep = (float) (360.0 * Math.max(0, slice.getValue()) / total);
            String desc = slice.getDesc();
            if (sweep > 0 && !TextUtils.isEmpty(desc)) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float cos = (float) Math.cos(mid);
                float sin = (float) Math.sin(mid);
                // The guide line starts half of textMargin outside the pie, runs outward along the
                // slice's middle for half of guideLineLength, then turns horizontally for another
                // half.
                float startR = radius + config.getTextMargin() / 2f;
                float endR = startR + config.getGuideLineLength() / 2f;
                float x1 = cx + cos * startR;
                float y1 = cy + sin * startR;
                float x2 = cx + cos * endR;
                float y2 = cy + sin * endR;
                // Slices pointing right get left-aligned text, and those pointing left get
                // right-aligned text, so the text always grows away from the pie.
                boolean right = cos >= 0;
                float x3 = x2 + (right ? 1 : -1) * config.getGuideLineLength() / 2f;
                linePaint.setColor(slice.getColor());
                canvas.drawLine(x1, y1, x2, y2, linePaint);
                canvas.drawLine(x2, y2, x3, y2, linePaint);
                // A transparent slice gets grey text so its label stays visible.
                textPaint.setColor(slice.getColor() == Color.TRANSPARENT ? Color.GRAY : slice.getColor());
                textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // This baseline centres the text vertically on the horizontal part of the guide
                // line.
                float baseline = y2 - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(desc, x3 + (right ? 4 : -4), baseline, textPaint);
            }
            angle += sweep;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!config.isTouchable()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Consuming the down event is what delivers the matching up event to this view.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            if (index >= 0) {
                // Tapping the lifted slice drops it, tapping another slice moves the lift to it,
                // and a tap outside the pie keeps the current selection.
                selectedIndex = index == selectedIndex ? -1 : index;
                invalidate();
            }
            // Click listeners run on every touchable up, whether or not a slice was hit.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The slice under the point, or -1 outside the pie (or the ring).
     */
    private int sliceAt(float x, float y) {
        List<PieSlice> slices = config.getDataList();
        double total = total(slices);
        float radius = radius();
        if (total <= 0) {
            return -1;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        double distance = Math.hypot(x - cx, y - cy);
        // In stroke mode, the inner edge sits one stroke width inside radius, matching the drawn
        // ring. Hit testing ignores the lift offset, so a lifted slice is hit at its resting
        // place.
        float inner = config.isStrokeMode() ? radius - config.getStrokeWidth() : 0;
        if (distance > radius || distance < inner) {
            return -1;
        }
        double touchAngle = Math.toDegrees(Math.atan2(y - cy, x - cx));
        // The touch angle is brought into the range 0 to 360, measured from the start angle. With
        // a start of -90, a touch at 0° gives 90.
        double fromStart = ((touchAngle - config.getStartAngle()) % 360 + 360) % 360;
        double swept = 0;
        for (int i = 0; i < slices.size(); i++) {
            swept += 360.0 * Math.max(0, slices.get(i).getValue()) / total;
            // This is the first slice whose end lies past the angle; a slice with a value of zero
            // or less adds nothing and can never match.
            if (fromStart < swept) {
                return i;
            }
        }
        // Rounding can leave the summed sweeps just under 360, so any angle past them falls to the
        // last slice.
        return slices.size() - 1;
    }
}
