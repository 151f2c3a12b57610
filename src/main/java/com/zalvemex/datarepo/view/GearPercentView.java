/*
 * Draws a rounded bar split left to right into coloured segments whose widths follow each
 * integer's share of their sum. setupData copies the values and caches their total; onDraw fills
 * the rounded background, then draws the segments with SRC_IN so they cover only pixels the
 * background made opaque, which keeps the rounded corners. The hardware layer lets that blending
 * act on the bar's own pixels.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓位占比灰条图
 */
public class GearPercentView extends View {
    //背景颜色
    private int backgroundColor;
    //圆角
    private float cornerRadius;
    //仓位占比颜色
    private int[] segmentColors;
    private Paint paint;
    private RectF rect = new RectF();

    //各档数据
    private List<Integer> values = new ArrayList<>();

    private int total;
    private PorterDuffXfermode xfermode;


    public GearPercentView(Context context) {
        this(context, null);
    }

    public GearPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GearPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.GearPercentView);
            // Index 0 may name an integer array of segment colours; without it the default array
            // resource is used.
            backgroundColor = ta.getColor(1, ContextCompat.getColor(getContext(), R.color.colorF0F0F0));
            cornerRadius = ta.getDimension(2, DensityUtil.dp2px(2f));
            int arrayResId = ta.getResourceId(0, -1);
            if (arrayResId != -1) {
                segmentColors = ta.getResources().getIntArray(arrayResId);
            } else {
                segmentColors = getResources().getIntArray(R.array.GearPercentColorArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    private void initPaint() {
        //开启硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //实例化Paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);//防抖动
        paint.setStyle(Paint.Style.FILL);

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        if (values == null || values.isEmpty()) {
            return;
        }
        paint.setXfermode(xfermode);
        float left = 0;
        float right = 0;
        for (int i = 0; i < values.size(); i++) {
            // E.g. values 2, 3, 5 on a 200-pixel bar: a total of 10 gives widths 40, 60, 100, so
            // segments span 0-40, 40-100 and 100-200. Colours repeat when values outnumber
            // colours.
            float percent = values.get(i) * 1.0f / total;
            float width = getWidth() * percent;
            paint.setColor(segmentColors[i % segmentColors.length]);
            right += width;
            canvas.drawRect(left, 0, right, getHeight(), paint);
            left += width;
        }
        // Clearing the xfermode lets the next frame's background draw normally.
        paint.setXfermode(null);
    }

    public void setupData(List<Integer> data) {
        // Null or empty input is ignored, and the previous segments and total stay.
        if (data == null || data.isEmpty()) {
            return;
        }
        this.values.clear();
        this.values.addAll(data);
        total = 0;
        for (int i : values) {
            total += i;
        }
        postInvalidate();
    }
}
