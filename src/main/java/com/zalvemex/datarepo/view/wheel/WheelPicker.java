package com.zalvemex.datarepo.view.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: a vertical wheel of items, drawn by their toString(), with the selected item in the
 * middle between two divider lines. Dragging or flinging scrolls it; it always comes to rest on an
 * item, and then tells the listener which one is selected.
 */
public class WheelPicker extends View {

    /**
     * How many rows show at a time, the selected one in the middle.
     */
    private static final int VISIBLE_COUNT = 5;
    private static final int SNAP_DURATION = 200;

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint;
    private final Paint dividerPaint;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final float textSize;
    private final int itemHeight;
    private final int textColor;
    private final int selectedTextColor;

    /**
     * Pixels scrolled from the first item: item i is in the middle when offset == i * itemHeight.
     */
    private int offset;
    private int selectedPosition;
    private boolean dragging;
    private boolean settling;
    private float lastY;
    private float downY;
    private VelocityTracker velocityTracker;

    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = DensityUtil.dp2px(16f);
        itemHeight = Math.max(1, DensityUtil.dp2px(40f));
        textColor = ContextCompat.getColor(context, R.color.color999999);
        selectedTextColor = ContextCompat.getColor(context, R.color.color333333);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.colorE5E5E5));
        dividerPaint.setStrokeWidth(Math.max(1, DensityUtil.dp2px(1f)));

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the items. The selection stays at its index when the new list is long enough,
     * otherwise it moves to the last item; the listener is not called.
     */
    public void setData(List data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        scroller.forceFinished(true);
        settling = false;
        selectedPosition = clamp(selectedPosition);
        offset = selectedPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    /**
     * Moves the wheel to the item at position without animation; the listener is not called.
     */
    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        settling = false;
        selectedPosition = clamp(position);
        offset = selectedPosition * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    /**
     * The selected item, or null while the wheel is empty.
     */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int clamp(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int wantedWidth = (int) widest + getPaddingLeft() + getPaddingRight() + DensityUtil.dp2px(32f);
        int wantedHeight = itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The middle row lies between the two dividers.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        if (data.isEmpty()) {
            return;
        }
        int middle = clamp(Math.round(offset / (float) itemHeight));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Rows fade as they move away from the middle.
            float distance = Math.abs(y - centerY) / (itemHeight * (half + 0.5f));
            textPaint.setColor(i == middle ? selectedTextColor : textColor);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
            textPaint.setTextSize(i == middle ? textSize * 1.1f : textSize);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                settling = false;
                dragging = true;
                lastY = downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                offset = Math.max(0, Math.min(maxOffset(), offset + (int) (lastY - y)));
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap on a row above or below the middle scrolls that row into the middle.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    snapTo(clamp(Math.round(offset / (float) itemHeight) + rows));
                    performClick();
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                    settling = true;
                } else {
                    snapTo(clamp(Math.round(offset / (float) itemHeight)));
                }
                recycleVelocityTracker();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocityTracker();
                snapTo(clamp(Math.round(offset / (float) itemHeight)));
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void snapTo(int position) {
        scroller.forceFinished(true);
        scroller.startScroll(0, offset, 0, position * itemHeight - offset, SNAP_DURATION);
        settling = true;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        if (!settling || dragging) {
            return;
        }
        int position = clamp(Math.round(offset / (float) itemHeight));
        if (offset != position * itemHeight) {
            // A fling stops between rows: finish on the nearest one.
            snapTo(position);
            return;
        }
        settling = false;
        selectPosition(position);
    }

    private void selectPosition(int position) {
        selectedPosition = position;
        if (onItemSelectedListener != null && !data.isEmpty()) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scroller.forceFinished(true);
        recycleVelocityTracker();
        if (settling) {
            // A wheel closed mid-scroll keeps the row it was nearest to.
            settling = false;
            selectPosition(clamp(Math.round(offset / (float) itemHeight)));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
