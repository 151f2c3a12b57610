/*
 * Draws two line series over shared, evenly spaced x positions: the first list is stroked in the
 * trend colour, the second in the highlight colour with a vertical gradient fill under it, and
 * axis labels run along a bottom band. setData copies both lists and the value scale; onDraw
 * reserves the bottom band and a top area for the value label, then draws labels, lines and, while
 * a finger is down, a vertical crosshair. Touch callbacks clamp the touch x, pick the nearest
 * point from the x positions recorded by the last draw, and notify an optional listener. Paths and
 * paints are reusable fields, reset on each draw.
 */
package com.zalvemex.datarepo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DebugLogger;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.common.GestureDetector2;
import com.zalvemex.datarepo.common.NoOpGestureListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 双趋势折线图
 */
public class DualTrendLineChart extends View {
    //当前标签数据
    private List<TrendLineChart.TrendChartData> primaryData = new ArrayList<>();
    //用于对比的标签数据
    private List<TrendLineChart.TrendChartData> secondaryData = new ArrayList<>();
    //当前折线端点间距
    private float margin;
    //文字大小
    private float axisTextSize;
    /**
     * Size of the value text shown above the selected point; also used to reserve height for it.
     */
    private float valueTextSize;
    //组件padding
    private float padding;
    //文字颜色
    private int axisTextColor;
    //趋势颜色
    private int trendColor;
    /**
     * Stroke colour of the second series.
     */
    private int highlightColor;
    //X轴标签颜色
    private int axisLabelColor;
    //值颜色
    private int pointColor;
    /**
     * Colour of the larger disc behind the selected point; that disc's radius is margin.
     */
    private int haloColor;
    //折线宽度
    private float lineWidth;
    //触点圆点半径
    private float dotRadius;
    //交点线条颜色
    private int crosshairColor;
    //标题
    private String caption;
    /**
     * Every labelInterval-th middle point gets an axis label; setData replaces this value.
     */
    private int labelInterval = 6;
    /**
     * maxValue maps to the full plot height; heights are scaled from zero.
     */
    private double minValue, maxValue;

    /**
     * When true, the selected value is shown as a truncated integer with grouping instead of two
     * decimals.
     */
    private boolean useGrouping = false;

    /**
     * x of each second-series point, relative to the left margin; rebuilt on every draw and read
     * by touch handling.
     */
    private List<Float> xPositions = new ArrayList<>();
    private Path linePath;
    private Path secondPath;
    /**
     * Closed area from the baseline up along the second series and back down, filled with the
     * gradient.
     */
    private Path fillPath;
    /**
     * Canvas position of the selected second-series point, set while the paths are built.
     */
    private Point highlightPoint = new Point();
    private RectF labelRect = new RectF();
    /**
     * Receives a full-length copy of each path right before it is drawn.
     */
    private Path segmentPath;
    private PathMeasure pathMeasure;
    private Paint gradientPaint;

    private DecimalFormat valueFormat;
    private Rect textBounds = new Rect();
    /**
     * Index into the second series of the point nearest the last touch.
     */
    private int selectedIndex;
    private float touchX;
    /**
     * True between down and up; the crosshair, highlighted point and value label are drawn only
     * then.
     */
    private boolean touched;

    private Paint textPaint, linePaint, strokePaint;


    private GestureDetector2 gestureHelper;
    private TrendLineChart.ChartTouchListener chartTouchListener;

    /**
     * On down the parent is told not to intercept, so a scrolling container does not take over the
     * drag; moves update the selection; on up the parent is released, the highlight hidden and the
     * view redrawn. Listener callbacks run only when a listener is set.
     */
    private void initGestureHelper() {
        gestureHelper = new GestureDetector2(getContext(), new NoOpGestureListener() {

            @Override
            public boolean onUp(MotionEvent e) {
                getParent().requestDisallowInterceptTouchEvent(false);
                touched = false;
                postInvalidate();
                if (chartTouchListener != null) {
                    chartTouchListener.onTouchEnd();
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                getParent().requestDisallowInterceptTouchEvent(true);
                DualTrendLineChart.this.updateTouchX(e.getX());
                if (chartTouchListener != null) {
                    chartTouchListener.onTouchStart();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e2.getAction() == MotionEvent.ACTION_MOVE) {
                    DualTrendLineChart.this.updateTouchX(e2.getX());
                }
                return true;
            }
        });
    }


    public DualTrendLineChart(Context context) {
        this(context, null);
    }

    public DualTrendLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before the paints are built, since the gradient paint takes the
     * highlight colour.
     */
    public DualTrendLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Styleable values are read by index; a null attribute set yields every default, and an
     * exception is only printed while the array is still recycled.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.DualTrendLineChart);
            highlightColor = ta.getColor(8, ContextCompat.getColor(context, R.color.colorFFB863));
            lineWidth = ta.getDimension(9, DensityUtil.dp2px(1f));
            axisLabelColor = ta.getColor(2, ContextCompat.getColor(context, R.color.color999999));
            axisTextColor = ta.getColor(14, ContextCompat.getColor(context, R.color.color333333));
            valueTextSize = ta.getDimension(0, DensityUtil.dp2px(14f));
            axisTextSize = ta.getDimension(6, DensityUtil.dp2px(12f));
            trendColor = ta.getColor(1, ContextCompat.getColor(context, R.color.color82BB53));
            crosshairColor = ta.getColor(5, ContextCompat.getColor(context, R.color.colorE5E5E5));
            padding = ta.getDimension(12, DensityUtil.dp2px(10f));
            pointColor = ta.getColor(10, ContextCompat.getColor(context, R.color.colorF08300));
            haloColor = ta.getColor(3, ContextCompat.getColor(context, R.color.color33F08300));
            dotRadius = ta.getDimension(11, DensityUtil.dp2px(3f));
            margin = ta.getDimension(4, DensityUtil.dp2px(8f));
            caption = ta.getString(13);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }


    private void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setDither(true);//防抖动
        textPaint.setStyle(Paint.Style.FILL);
        //实例化Paint
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);//防抖动

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtil.dp2px(1));
        strokePaint.setDither(true);

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setAntiAlias(true);
        gradientPaint.setColor(highlightColor);
        gradientPaint.setStyle(Paint.Style.FILL);

        secondPath = new Path();

        linePath = new Path();
        fillPath = new Path();
        segmentPath = new Path();
        pathMeasure = new PathMeasure();

        initGestureHelper();

        // getDecimalFormatSymbols returns a copy, so the changed separator takes effect only once
        // set back. With two fixed fraction digits and half-up rounding, 1234.5 shows as 1,234.50
        // where the locale uses a point for decimals.
        valueFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        //初始化数值显示格式
        DecimalFormatSymbols decimalFormatSymbols = valueFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(',');
        valueFormat.setMinimumFractionDigits(2);
        valueFormat.setMaximumFractionDigits(2);
        valueFormat.setRoundingMode(RoundingMode.HALF_UP);
        valueFormat.setDecimalFormatSymbols(decimalFormatSymbols);
    }


    /**
     * Ignored until data is set. Recorded positions are offset by margin because the plot is drawn
     * on a canvas shifted right by margin, so the last point is at its position plus margin on
     * screen.
     */
    private void updateTouchX(float x) {
        if (primaryData == null || primaryData.isEmpty()) {
            return;
        }
        float lastX = xPositions.get(xPositions.size() - 1) + margin;
        //限定touch点x轴位置
        if (x < margin) {
            touchX = margin;
        } else if (x > lastX) {
            touchX = lastX;
        } else {
            touchX = x;
        }
        touched = true;
        float lastDelt = 0f;
        // Compares the raw x, not the clamped one, and ties go to the later index because of <=.
        // With margin 8 and positions 0, 100, 200, x = 58 is 50 from both 8 and 108, so index 1
        // wins.
        for (int i = 0; i < xPositions.size(); i++) {
            float tmp = Math.abs(x - (xPositions.get(i) + margin));
            if (i == 0) {
                selectedIndex = 0;
                lastDelt = tmp;
            } else if (tmp <= lastDelt) {
                selectedIndex = i;
                lastDelt = tmp;
            }
        }
        postInvalidate();
        DebugLogger.log("ChartTrace", "Current X: " + x + ", Width: " + getWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact spec the chart takes the full screen width and 250dp of height.
        int wid = DensityUtil.getScreenWidth();
        int hei = DensityUtil.dp2px(250f);
        setMeasuredDimension(measureSize(widthMeasureSpec, wid), measureSize(heightMeasureSpec, hei));
    }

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

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureHelper.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (primaryData == null || primaryData.isEmpty()) {
            return;
        }
        // The bottom band holds one line of axis text with padding above and below; the top area
        // fits an axis-text line, a value line, four paddings and a margin. Both heights come from
        // the first label string. The crosshair is drawn last, so it sits on top.
        float labelHeightPrimary = measureLabelHeight(axisTextSize);
        float labelHeightSecondary = measureLabelHeight(valueTextSize);
        float heightPrimary = labelHeightPrimary + padding * 2f;
        float realContentHeight = labelHeightPrimary + labelHeightSecondary + 4 * padding + margin;
        drawAxisLabels(canvas, heightPrimary);
        drawTrendLines(canvas, heightPrimary, realContentHeight);
        drawCrosshair(canvas, heightPrimary, realContentHeight);
    }

    private void drawCrosshair(Canvas canvas, float heightPrimary, float realContentHeight) {
        if (!touched) {
            return;
        }
        strokePaint.setColor(crosshairColor);
        canvas.save();
        canvas.translate(0f, getHeight() - heightPrimary);
        // The origin is at the top of the label band, so the line runs upward by the plot height
        // plus one padding.
        float lineHeight = getHeight() - heightPrimary - realContentHeight + padding;
        DebugLogger.log("ChartTrace", "Touched x: " + touchX + ", largeCircleRadius: " + margin);
        if (touchX < margin) {
            touchX = haloColor;
        }
        float maxX = getWidth() - margin;
        if (touchX > maxX) {
            touchX = maxX;
        }
        canvas.drawLine(touchX, 0f, touchX, -lineHeight, strokePaint);
        canvas.restore();
    }

    private void drawTrendLines(Canvas canvas, float heightPrimary, float realContentHeight) {
        // 折线内容总高度
        float canvasHeight = getHeight() - heightPrimary - realContentHeight;
        canvas.save();
        // The origin moves to the left margin at the plot's bottom edge, so points above the
        // baseline get negative y.
        canvas.translate(margin, getHeight() - heightPrimary);
        //除去左右端点间距后平均点间距
        float averageWidth = (getWidth() - margin * 2) / Math.max(1, primaryData.size() - 1);
        // A zero maximum becomes 1 so the ratio is finite. With a plot 400 high and maxValue 200
        // the ratio is 2, so a value of 50 is drawn at y = -100.
        double maxValuePrimary = maxValue == 0 ? 1f : maxValue;

        float ratio = (float) (canvasHeight / maxValuePrimary);

        secondPath.reset();
        linePath.reset();
        fillPath.reset();
        // The fill starts on the baseline at the left edge, so its left side drops straight down
        // from the first point.
        fillPath.moveTo(0f, 0f);
        xPositions.clear();
        //渐变起点y轴坐标
        float fillY = 0f;
        //渐变起点x轴坐标
        float fillStartX = 0f;
        float lastX = 0f;
        for (int i = 0; i < primaryData.size(); i++) {
            double value = primaryData.get(i).getValue();
            float x = i * averageWidth;
            float y = (float) (value * ratio);
            if (i == 0) {
                linePath.moveTo(x, -y);
            } else {
                linePath.lineTo(x, -y);
            }
            // The second series may be shorter; points past its end only extend the first line,
            // and xPositions and the fill stop at its last point.
            if (i < secondaryData.size()) {
                double value1 = secondaryData.get(i).getValue();
                // From here y belongs to the second series, and fillY keeps the smallest y, which
                // is the highest point.
                y = (float) (value1 * ratio);
                if (i == 0) {
                    fillY = -y;
                    fillStartX = x;
                    secondPath.moveTo(x, fillY);
                } else {
                    if (-y < fillY) {
                        // 找出最高的点，用于绘制颜色渐变
                        fillY = -y;
                        fillStartX = x;
                    }
                    secondPath.lineTo(x, -y);
                }
                fillPath.lineTo(x, -y);
                xPositions.add(x);
                // The selected position always comes from the second series.
                if (selectedIndex == i) {
                    highlightPoint.x = (int) x;
                    highlightPoint.y = (int) (-y);
                }
                lastX = x;
            }
        }
        // Returning to the baseline at the last point and then to the origin closes the area under
        // the second line.
        fillPath.lineTo(lastX, 0f);
        fillPath.lineTo(0f, 0f);
        fillPath.close();
        // 绘制折线
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(trendColor);
        // getSegment over the whole length copies the path unchanged; segmentPath is reset first
        // because getSegment appends to it.
        pathMeasure.setPath(linePath, false);
        segmentPath.reset();
        pathMeasure.getSegment(0f, pathMeasure.getLength(), segmentPath, true);
        canvas.drawPath(segmentPath, linePaint);
        // 绘制渐变
        gradientPaint.setShader(new LinearGradient(fillStartX, fillY, fillStartX, 0,
                0x33F08300, 0x00FFFFFF, Shader.TileMode.CLAMP));
        // The shader runs vertically from the second series' highest point to the baseline and is
        // rebuilt each draw because the peak moves with the data. forceClosed includes the closing
        // edge in the measured length.
        pathMeasure.setPath(fillPath, true);
        segmentPath.reset();
        pathMeasure.getSegment(0f, pathMeasure.getLength(), segmentPath, true);
        canvas.drawPath(segmentPath, gradientPaint);

        linePaint.setColor(highlightColor);
        pathMeasure.setPath(secondPath, false);
        segmentPath.reset();
        pathMeasure.getSegment(0f, pathMeasure.getLength(), segmentPath, true);
        canvas.drawPath(segmentPath, linePaint);

        // 高亮点
        if (touched) {
            //绘制触点
            textPaint.setColor(haloColor);
            canvas.drawCircle(highlightPoint.x, highlightPoint.y, margin, textPaint);
            textPaint.setColor(pointColor);
            canvas.drawCircle(highlightPoint.x, highlightPoint.y, dotRadius, textPaint);
            // Name and value shown come from the second series at the selected index.
            TrendLineChart.TrendChartData data = secondaryData.get(selectedIndex);
            String name = data.getName();
            String value;
            if (useGrouping) {
                // Grouping mode truncates before formatting, so 12345.9 shows as 12,345 where the
                // locale groups with commas.
                value = String.format(Locale.getDefault(), "%,d", (int) data.getValue());
            } else {
                value = valueFormat.format(data.getValue());
            }

            textPaint.setTextSize(valueTextSize);
            // The value's width and height are taken at the value text size, before the paint
            // switches to the axis size.
            float labelHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
            float labelWidth = textPaint.measureText(value, 0, value.length());
            // The base row sits a margin and a padding above the plot top; captionHeight is
            // negative, so adding it moves up one axis-text line to the row shared by caption and
            // value.
            float y = -(canvasHeight + margin + padding);
            //绘制标签
            textPaint.setColor(axisLabelColor);
            textPaint.setTextSize(axisTextSize);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float captionHeight = -(fontMetrics.descent - fontMetrics.ascent);
            y += captionHeight;
            if (!TextUtils.isEmpty(caption)) {
                textPaint.setTextSize(axisTextSize);
                textPaint.setColor(axisLabelColor);
                float captionWidth = textPaint.measureText(caption);
                // The canvas is shifted right by margin, so the caption ends at the view's right
                // edge.
                float x = getWidth() - margin - captionWidth;
                canvas.drawText(caption, x, y, textPaint);
            }

            linePaint.setColor(Color.WHITE);
            linePaint.setStyle(Paint.Style.FILL);
            // Subtracting margin converts touchX to canvas coordinates while centring on it; the
            // clamp keeps the box between the left margin and margin short of the right edge. The
            // white box blanks whatever lies behind the value, such as the caption.
            float labelX = Math.min(Math.max(touchX - labelWidth / 2 - margin, 0), getWidth() - (labelWidth + 2 * margin));
            labelRect.set(labelX, y - labelHeight, labelX + labelWidth, y);
            canvas.drawRect(labelRect, linePaint);
            y = -(canvasHeight + margin + padding);
            float nameWidth = textPaint.measureText(name, 0, name.length());
            float nameX = touchX - nameWidth / 2 - margin;
            // The left limit centres the name under a value box pinned at the left edge.
            float minX = labelWidth / 2 - nameWidth / 2;
            float maxX = getWidth() - labelWidth / 2 - 2 * margin;
            if (nameX < minX) {
                nameX = minX;
            }
            if (nameX > maxX) {
                nameX = maxX;
            }
            canvas.drawText(name, nameX, y, textPaint);

            textPaint.setTextSize(valueTextSize);
            // The value uses the same centring and clamp as the white box, so its text lands on
            // that box.
            nameX = touchX - labelWidth / 2 - margin;
            maxX = getWidth() - (labelWidth + 2 * margin);
            if (nameX < 0) {
                nameX = 0;
            }
            if (nameX > maxX) {
                nameX = maxX;
            }
            textPaint.setColor(axisTextColor);
            canvas.drawText(value, nameX, y + captionHeight, textPaint);

        }
        canvas.restore();
    }

    /**
     * Each label is centred on its point except the last, which ends at the view's right edge; the
     * first and last always appear, middle ones only at multiples of labelInterval.
     */
    private void drawAxisLabels(Canvas canvas, float heightPrimary) {
        canvas.save();
        canvas.translate(margin, getHeight() - heightPrimary);
        //标签大小
        textPaint.setTextSize(axisTextSize);
        textPaint.setColor(axisLabelColor);
        //标签所在y轴垂直居中
        float y = heightPrimary / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        //点间距
        float averageWidth = (getWidth() - margin * 2) / (primaryData.size() - 1);
        //绘制起始标签
        String label = primaryData.get(0).getLabel();
        float labelWidth = textPaint.measureText(label);
        canvas.drawText(label, -labelWidth / 2, y, textPaint);
        //绘制中间标签
        for (int i = 1; i < primaryData.size() - 1; i++) {
            label = primaryData.get(i).getLabel();
            if (i % labelInterval == 0) {
                float x = i * averageWidth;
                x -= textPaint.measureText(label) / 2;
                canvas.drawText(label, x, y, textPaint);
            }
        }
        //绘制结束标签
        label = primaryData.get(primaryData.size() - 1).getLabel();
        labelWidth = textPaint.measureText(label);
        canvas.drawText(label, getWidth() - margin - labelWidth, y, textPaint);
        canvas.restore();
    }


    /**
     * 计算标签高度
     */
    private float measureLabelHeight(float textSize) {
        // The height comes from the glyph bounds of the first label at this size, not from font
        // metrics, so it varies with that label's characters; textPaint keeps this size
        // afterwards.
        textBounds.set(0, 0, 0, 0);
        textPaint.setTextSize(textSize);
        String s = primaryData.get(0).getLabel();
        textPaint.getTextBounds(s, 0, s.length(), textBounds);
        return textBounds.height();
    }

    public void setData(List<TrendLineChart.TrendChartData> data1, List<TrendLineChart.TrendChartData> data2, double minData, double maxData, int interval, boolean grouping, String caption) {
        // A null or empty list on either side leaves the previous data. data2 becomes the first
        // series, which drives axis labels and spacing; data1 becomes the second, carrying fill,
        // highlight and shown values. Only a redraw is requested, since size does not depend on
        // data.
        if (data1 == null || data1.isEmpty() || data2 == null || data2.isEmpty()) {
            return;
        }
        this.useGrouping = grouping;
        this.labelInterval = interval;
        this.minValue = minData;
        this.maxValue = maxData;
        this.caption = caption;
        this.primaryData.clear();
        this.primaryData.addAll(data2);
        this.secondaryData.clear();
        this.secondaryData.addAll(data1);
        postInvalidate();
    }

    public void setChartTouchListener(TrendLineChart.ChartTouchListener chartTouchListener) {
        this.chartTouchListener = chartTouchListener;
    }


}
