/*
 * Draws one filled pill between the x values last given to setRange. The pill spans the full view
 * height, with a corner radius of half that height so its ends are round. onMeasure forces the
 * height to size, and the width is left to the parent.
 */
package com.zalvemex.datarepo.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalvemex.datarepo.util.DensityUtil;

public class Indicator extends View {
    private int color;
    private int size;
    private Paint paint;

    private RectF rect = new RectF();
    private float left;
    private float right;

    public Indicator(Context context, int color, int size) {
        // Colour and size come from the caller, and the paint is built from them at once.
        super(context, null);
        this.color = color;
        this.size = size;

        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Indicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A size of zero, such as an indicator height attribute that came out as 0, falls back to
        // 5dp.
        if (size == 0) {
            size = DensityUtil.dp2px(5f);
        }
        // The parent's measure mode is kept, but the height is replaced by size.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(left, 0, right, getHeight());
        canvas.drawRoundRect(rect, getHeight() * 1f / 2, getHeight() * 1f / 2, paint);
    }

    /**
     * Both values are x coordinates in this view's own pixels; invalidate schedules a redraw with
     * the new range.
     */
    public void setRange(float left, float right) {
        this.left  = left;
        this.right = right;
        invalidate();
    }
}
