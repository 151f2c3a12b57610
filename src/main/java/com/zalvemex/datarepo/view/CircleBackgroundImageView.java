/*
 * Image view that paints a filled circle behind its image. The fill colour is read from a
 * styleable attribute at construction, and the paint is built once from it. onDraw draws the
 * circle first and then lets the superclass draw the image on top.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvemex.datarepo.R;

public class CircleBackgroundImageView extends AppCompatImageView {

    private int fillColor;
    private Paint paint;

    public CircleBackgroundImageView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public CircleBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CircleBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.CircleBackgroundImageView);
            // Index 0 is the first attribute of the styleable, and gray is used when it is unset.
            // If obtaining attributes throws, fillColor keeps 0, which is fully transparent.
            fillColor = a.getColor(0, Color.GRAY);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The TypedArray is recycled in every case once the colour has been read.
            if (a != null) a.recycle();
        }

        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle must be drawn before super.onDraw, or it would cover the image.
        drawBackground(canvas);
        super.onDraw(canvas);
    }

    private void drawBackground(Canvas canvas) {
        // Integer division happens before the float conversion, so a width of 101 gives cx 50.0.
        // The radius is half the smaller side, e.g. 100 by 60 gives 30, so the circle stays inside
        // the view.
        float cx = getWidth() / 2;
        float cy = getHeight() / 2;
        int radius = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
