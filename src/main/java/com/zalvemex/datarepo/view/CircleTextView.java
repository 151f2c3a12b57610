/*
 * Draws a short text centred on a filled shape: a circle when the view is no wider than tall,
 * otherwise a pill made of two half-discs joined by a rectangle. Colours, text size, padding and
 * text come from layout attributes at construction, and an empty text falls back to "A". onMeasure
 * sizes the view from the text's width and line height plus padding, and each setter swaps text
 * and colours, then requests both a new layout and a redraw, because the size follows the text.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;

public class CircleTextView extends View {

    private int circleColor;
    private int textColor;
    private float textSize;
    private float padding;
    private String text;

    private Paint paint;
    private RectF arcRect = new RectF();

    public CircleTextView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Shared by every constructor; a null attribute set leaves all defaults. Styleable values are
     * read by index: 0 circle colour, 1 text colour, 2 text size, 4 padding, 3 text. An exception
     * is only printed, and the paint is still built afterwards.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
            circleColor = ta.getColor(0, ContextCompat.getColor(getContext(), R.color.color999999));
            textColor = ta.getColor(1, Color.WHITE);
            textSize = ta.getDimension(2, DensityUtil.dp2px(20f));
            padding = ta.getDimension(4, DensityUtil.dp2px(5f));
            text = ta.getString(3);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        initPaint();
    }

    private void initPaint() {
        //实例化Paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);//防抖动
        paint.setStyle(Paint.Style.FILL);

        paint.setTextSize(textSize);
        // The fallback text must exist before the first measure, since onMeasure and onDraw both
        // call measureText on it.
        if (TextUtils.isEmpty(text)) {
            text = "A";
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wid = 0;
        int hei = 0;
        float measureWidth = paint.measureText(text);
        float measureHeight = paint.descent() - paint.ascent();
        // Text no wider than a line gives a square, which onDraw turns into a circle. With line
        // height 26 and padding 10, a 20-wide text yields 46x46 and a 60-wide text yields 80x46,
        // which becomes a pill.
        if (measureWidth <= measureHeight) {
            wid = hei = (int) (measureHeight + padding * 2);
        } else {
            wid = (int) (measureWidth + padding * 2);
            hei = (int) (measureHeight + padding * 2);
        }
        setMeasuredDimension(measureSize(widthMeasureSpec, wid), measureSize(heightMeasureSpec, hei));
    }

    /**
     * Only an EXACTLY spec replaces the text-based size; under AT_MOST and UNSPECIFIED that size
     * is returned unchanged.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float radius = Math.min(getWidth(), getHeight()) * 1f / 2;
        paint.setColor(circleColor);
        //画圆
        if (getWidth() > getHeight()) {
            arcRect.set(0f, 0f, getHeight(), getHeight());
            //左半圆
            canvas.drawArc(arcRect, 90f, 180f, true, paint);
            //中间矩形
            canvas.drawRect(getHeight() * 1f / 2, 0f, getWidth() - getHeight() * 1f / 2, getHeight(), paint);
            //右半圆
            arcRect.set(getWidth() - getHeight(), 0f, getWidth(), getHeight());
            canvas.drawArc(arcRect, -90f, 180f, true, paint);

        } else {
            canvas.drawCircle(getWidth() * 1f / 2, getHeight() * 1f / 2, radius, paint);
        }

        paint.setColor(textColor);
        paint.setTextSize(textSize);

        float left, bottom, textWidth, textHeight;
        //文本宽度
        textWidth = paint.measureText(text);
        //文本行高
        textHeight = paint.descent() + paint.ascent();
        left = getWidth() * 1f / 2 - textWidth / 2;
        bottom = getHeight() * 1f / 2 - textHeight / 2;
        canvas.drawText(text, left, bottom, paint);

    }

    public void setCircleText(String text) {
        setTextAndCircleColor(text, circleColor);
    }

    public void setTextAndCircleColor(String text, int color) {
        // Empty text is ignored entirely, so the colour does not change either.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.circleColor = color;
        this.text = text;
        requestLayout();
        postInvalidate();
    }

    public void setTextAndColors(String text, int textColor, int circleColor) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.textColor = textColor;
        this.circleColor = circleColor;
        this.text = text;
        requestLayout();
        postInvalidate();
    }
}
