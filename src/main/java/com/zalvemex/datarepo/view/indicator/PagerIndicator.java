/*
 * Draws a rounded bar between the stored left and right x values. Its measured height is forced to
 * the height field, and half of that height is the corner radius.
 */
package com.zalvemex.datarepo.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PagerIndicator extends View {

    private int height;
    private float left, right;
    private Paint paint;
    /**
     * The rect starts from left and right while they are still 0; onDraw resets all four edges on
     * every draw.
     */
    private RectF rect = new RectF(left, 0, right, 0);

    public PagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(left, 0, right, height);
        // This is integer division, so a height of 5 gives a radius of 2.
        canvas.drawRoundRect(rect, height/2, height/2, paint);
    }
}
