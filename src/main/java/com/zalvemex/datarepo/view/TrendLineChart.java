/*
 * Draws a line chart of TrendChartData values with a gradient fill under the line, x-axis labels,
 * and, while a finger is down, a vertical cursor, a highlighted point and a tooltip with that
 * point's name, value and change rate. setData copies the list, then either starts a 1.5 s
 * animator or draws at full progress. The animator's progress trims both the line path and the
 * fill path to a growing prefix of their length. Touches go through a gesture helper that clamps
 * the touch x and picks the nearest point from xPositions, which each drawChart pass rebuilds, so
 * selection depends on an earlier draw. onDraw measures label heights to get bottom and top
 * margins, then draws the axis labels, the chart with its tooltip, and the cursor, in that order.
 */
package com.zalvemex.datarepo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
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
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.util.DebugLogger;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.LogUtil;
import com.zalvemex.datarepo.common.GestureDetector2;
import com.zalvemex.datarepo.common.NoOpGestureListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TrendLineChart extends View {

  private Paint textPaint;
  private Paint fillPaint;
  private Paint strokePaint;
  private Paint cursorPaint;
  private RectF tooltipRect;
  private Rect textBounds;

  private float axisTextSize;
  private float valueTextSize;
  /**
   * Cursor x in view pixels, kept within [largeCircleRadius, width - largeCircleRadius] by
   * updateTouchX.
   */
  private float touchX;
  private int axisLabelColor;
  private int valueTextColor;
  private int lineColor;
  private int cursorColor;
  private int pointOuterColor;
  private int pointHaloColor;
  private float padding;
  private float lineWidth;
  private float pointInnerRadius;
  /**
   * Halo radius of the selected point, also used as the left and right inset of the plot so the
   * halos of the first and last points fit inside the view.
   */
  private float largeCircleRadius;
  private float tooltipPadding;
  private int risingColor;
  private int fallingColor;
  /**
   * Index into data of the point nearest the last touch; written by updateTouchX and read by
   * drawChart for the highlight and the tooltip.
   */
  private int selectedIndex;
  /**
   * Top of the y scale: drawChart maps 0..maxValue onto the plot height and uses 1 when this is 0.
   */
  private double maxValue;
  private double minValue;

  /**
   * Interior x labels are drawn only at indices divisible by this; with 12 points and 2, labels
   * appear at 0, 2, 4, 6, 8, 10 and the always-drawn last index 11.
   */
  private int labelInterval = 2;
  /**
   * Optional text drawn right-aligned on the tooltip's value row while touched; null when the
   * attribute is absent.
   */
  private String rightLabel;
  private Path linePath;
  private Path fillPath;
  /**
   * Reusable output for PathMeasure.getSegment, reset before each use for the fill and the line.
   */
  private Path segmentPath;
  private PathMeasure pathMeasure;
  /**
   * True from animator start to end; while set, the cursor, highlight and tooltip are not drawn.
   */
  private boolean animating = false;
  /**
   * Stays false until setData gets a non-empty list; until then onDown and onUp return false.
   */
  private boolean touchEnabled;
  /**
   * Set by any touch update and cleared by onUp; gates the cursor, highlight and tooltip.
   */
  private boolean touched;
  /**
   * Fraction 0..1 of each path's length that is drawn; 1 whenever no animation is running.
   */
  private float animProgress;
  private ValueAnimator animator;
  private GestureDetector2 gestureHelper;
  private ChartTouchListener chartTouchListener;
  /**
   * Selected point in chart coordinates (origin at the inset plot bottom, y negative upward),
   * truncated to int.
   */
  private Point selectedPoint;
  private DecimalFormat valueFormat;
  /**
   * Chooses "%,d" of the truncated value over the two-decimal valueFormat for the tooltip value.
   */
  private boolean integerFormat;
  /**
   * X of each point relative to the inset chart origin, cleared and refilled on every drawChart
   * pass.
   */
  private List<Float> xPositions;
  /**
   * Owned list: setData clears it and adds the caller's items, so later changes to the caller's
   * list do not reach the chart.
   */
  private List<TrendChartData> data;

  public TrendLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    tooltipRect = new RectF();
    animating = false;
    textBounds = new Rect();
    animProgress = 1f;
    selectedPoint = new Point();
    integerFormat = false;
    xPositions = new ArrayList<>();
    data = new ArrayList<>();

    // Attributes must be read before initPaints, because fillPaint takes lineColor at creation.
    readStyleAttributes(context, attrs);
    initPaints();
  }


  public TrendLineChart(Context context) {
    this(context, null);
  }

  public TrendLineChart(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }


  /**
   * Reads each attribute by its index in the TrendLineChart styleable array, with a dp or
   * color-resource default. If an exception is thrown, it is printed and fields not yet read keep
   * Java's zero or null. The array is recycled in finally either way.
   */
  private void readStyleAttributes(Context context, AttributeSet attributeSet) {
    TypedArray array = null;

    try {
      array = context.obtainStyledAttributes(attributeSet, R.styleable.TrendLineChart);
      // These indices are positions in R.styleable.TrendLineChart, so they must follow the
      // attribute order of that styleable.
      lineColor = array.getColor(8, ContextCompat.getColor(context, R.color.colorFFB863));
      lineWidth = array.getDimension(9, DensityUtil.dp2px(1.0F));
      axisLabelColor = array.getColor(1,
          ContextCompat.getColor(context, R.color.color999999));
      valueTextColor = array.getColor(14,
          ContextCompat.getColor(context, R.color.color333333));
      valueTextSize = array.getDimension(0,
          DensityUtil.dp2px(14.0F));
      axisTextSize = array.getDimension(5,
          DensityUtil.dp2px(12.0F));
      risingColor = array.getColor(7,
          ContextCompat.getColor(context, R.color.color82BB53));
      fallingColor = array.getColor(6,
          ContextCompat.getColor(context, R.color.colorFF5264));
      cursorColor = array.getColor(4,
          ContextCompat.getColor(context, R.color.colorE5E5E5));
      padding = array.getDimension(12, DensityUtil.dp2px(10.0F));
      pointOuterColor = array.getColor(10,
          ContextCompat.getColor(context, R.color.colorF08300));
      pointHaloColor = array.getColor(2,
          ContextCompat.getColor(context, R.color.color33F08300));
      pointInnerRadius = array.getDimension(11,
          DensityUtil.dp2px(3.0F));
      largeCircleRadius = array.getDimension(3,
          DensityUtil.dp2px(8.0F));
      tooltipPadding = array.getDimension(15,
          DensityUtil.dp2px(8.0F));
      rightLabel = array.getString(13);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (array != null) {
        array.recycle();
      }
    }
  }

  /**
   * textPaint is shared by all text and by the filled point circles, so its size and color are set
   * before each use. strokePaint both strokes the line and fills the tooltip background, so
   * drawChart sets its style on each pass.
   */
  private void initPaints() {
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setDither(true);
    textPaint.setStyle(Paint.Style.FILL);

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setDither(true);

    cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    cursorPaint.setStyle(Paint.Style.STROKE);
    cursorPaint.setStrokeWidth(DensityUtil.dp2px(1.0F));
    cursorPaint.setDither(true);

    fillPaint = new Paint();
    fillPaint.setDither(true);
    fillPaint.setAntiAlias(true);
    fillPaint.setColor(lineColor);
    fillPaint.setStyle(Paint.Style.FILL);

    linePath = new Path();
    fillPath = new Path();
    segmentPath = new Path();
    pathMeasure = new PathMeasure();

    initGestures();
    initAnimator();

    // The cast requires the default locale's NumberFormat to be a DecimalFormat. The grouping
    // separator is forced to a comma, the decimal separator stays the locale's, and values round
    // HALF_UP to exactly two places, so 1234.5 becomes "1,234.50" where the decimal separator is a
    // dot.
    valueFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
    DecimalFormatSymbols symbols = valueFormat.getDecimalFormatSymbols();
    symbols.setGroupingSeparator(',');
    valueFormat.setMinimumFractionDigits(2);
    valueFormat.setMaximumFractionDigits(2);
    valueFormat.setRoundingMode(RoundingMode.HALF_UP);
    valueFormat.setDecimalFormatSymbols(symbols);
  }

  private void initGestures() {
    gestureHelper = new GestureDetector2(getContext(), new NoOpGestureListener() {
      @Override
      public boolean onUp(MotionEvent ev) {
        if (!touchEnabled) {
          return false;
        }

        // Hands touch interception back to the parent, then clears touched and redraws so the
        // cursor and tooltip disappear before the listener hears of the end.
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
        if (!touchEnabled) {
          return false;
        } else {
          // Keeps a scrolling parent from taking the gesture while the finger drags the cursor.
          getParent().requestDisallowInterceptTouchEvent(true);
          updateTouchX(e.getX());
          if (chartTouchListener != null) {
            chartTouchListener.onTouchStart();
          }
        }

        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only move events update the cursor; this callback returns true whether or not touch is
        // enabled, and updateTouchX returns early while there is no data.
        if (e2.getAction() == MotionEvent.ACTION_MOVE) {
          updateTouchX(e2.getX());
        }
        return true;
      }
    });
  }

  /**
   * Runs linearly from 0 to 1 over 1500 ms. On end, which Android also reports after cancel,
   * progress returns to 1 and the view redraws so the cursor can show again.
   */
  private void initAnimator() {
    animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(animation -> onAnimationUpdate(animation));
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        animProgress = 0f;
        animating = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animProgress = 1f;
        animating = false;
        postInvalidate();
      }
    });
  }

  private void onAnimationUpdate(ValueAnimator animation) {
    animProgress = (float) animation.getAnimatedValue();
    postInvalidate();
  }

  /**
   * Clamps the cursor, then finds the nearest point by comparing the raw x with each xPositions
   * entry shifted by the inset. Ties go to the later point because of <=. Example: width 1000,
   * radius 20, 5 points gives entries 0, 240, 480, 720, 960, compared at 20, 260, 500, 740, 980. A
   * touch at 380 is 120 from both 260 and 500, so index 2 wins. With xPositions still empty,
   * selectedIndex keeps its old value.
   */
  private void updateTouchX(float x) {
    if (data == null || data.isEmpty()) {
      return;
    } else {
      if (x < largeCircleRadius) {
        touchX = largeCircleRadius;
      } else if (x > getWidth() - largeCircleRadius) {
        touchX = getWidth() - largeCircleRadius;
      } else {
        touchX = x;
      }

      touched = true;
      float sel = 0;
      for (int i = 0; i < xPositions.size(); i++) {
        float tx = xPositions.get(i);
        float diff = Math.abs(x - (tx + largeCircleRadius));
        if (i == 0) {
          sel = diff;
          selectedIndex = 0;
        } else {
          if (diff <= sel) {
            sel = diff;
            selectedIndex = i;
          }
        }
      }

      postInvalidate();
      DebugLogger.log("jdoe", "Current X: " + x + ", Width: " + getWidth());
    }
  }

  /**
   * Uses the spec size only for EXACTLY. AT_MOST and UNSPECIFIED both return the default of screen
   * width by 250 dp, even when that exceeds an AT_MOST bound.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int defaultWidth = DensityUtil.getScreenWidth();
    int defaultHeight = DensityUtil.dp2px(250.0F);
    setMeasuredDimension(measureSize(widthMeasureSpec, defaultWidth),
        measureSize(heightMeasureSpec, defaultHeight));
  }

  private int measureSize(int measureSpec, int defaultSize) {
    final int specMode = MeasureSpec.getMode(measureSpec);
    final int specSize = MeasureSpec.getSize(measureSpec);

    if (specMode == MeasureSpec.EXACTLY) {
      //大小已经确定
      return specSize;
    }

    return defaultSize;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return gestureHelper.onTouchEvent(event);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (data == null || data.isEmpty()) {
      return;
    }

    // The bottom margin holds the x labels with padding above and below. The top margin holds the
    // name row, the value row, four paddings and the halo radius, so the tooltip sits above the
    // plot.
    float tlh = measureLabelHeight(axisTextSize);
    float vlh = measureLabelHeight(valueTextSize);
    float chartOffsetB = tlh + padding * 2;
    float chartOffsetT = tlh + vlh + padding * 4 + largeCircleRadius;

    drawXAxisLabels(canvas, chartOffsetB);
    drawChart(canvas, chartOffsetB, chartOffsetT);
    drawCursor(canvas, chartOffsetB, chartOffsetT);
  }

  /**
   * Works with the origin moved to the plot bottom but not inset horizontally, so touchX is used
   * as a view x. The line runs up the plot height plus one padding.
   */
  private void drawCursor(Canvas canvas, float offsetB, float offsetT) {
    if (!touched || animating) {
      return;
    }

    cursorPaint.setColor(cursorColor);
    canvas.save();
    canvas.translate(0, getHeight() - offsetB);
    float minLineY = getHeight() - offsetB - offsetT + padding;

    LogUtil.d("jdoe", "Touched x: " + touchX + ", largeCircleRadius: " + largeCircleRadius);
    if (touchX < largeCircleRadius) {
      touchX = pointHaloColor;
    }

    float maxX = getWidth() - largeCircleRadius;
    if (touchX > maxX) {
      touchX = maxX;
    }

    canvas.drawLine(touchX, 0, touchX, -minLineY, cursorPaint);
    canvas.restore();
  }

  /**
   * Moves the origin to the inset plot bottom, so y grows upward as negative values. Point i sits
   * at x = step·i with step = (width - 2·radius)/(n - 1), or 0 for a single point. y is
   * value·drawH/max, so with drawH 400 and max 2000 a value of 500 is drawn at y = -100.
   */
  private void drawChart(Canvas canvas, float offsetB, float offsetT) {
    float drawH = getHeight() - offsetB - offsetT;
    canvas.save();
    canvas.translate(largeCircleRadius, getHeight() - offsetB);
    float step = data.size() > 1 ? (getWidth() - largeCircleRadius * 2) / (data.size() - 1) : 0;

    double max = maxValue == 0 ? 1 : maxValue;
    double min = 0;
    double ms = max - min;
    float unitH = (float) (drawH / ms);
    linePath.reset();

    fillPath.reset();
    // The fill outline starts at the baseline origin, follows every point, runs to the baseline at
    // the last point's x, and closes, enclosing the area under the line.
    fillPath.moveTo(0, 0);

    xPositions.clear();

    // Tracks the highest point (most negative y; the earlier one on ties) so the gradient runs
    // from that point's top down to the baseline.
    float linearGradientStartY = 0f;
    float linearGradientStartX = 0f;

    for (int i = 0; i < data.size(); i++) {
      TrendChartData cd = data.get(i);
      double value = cd.value;
      float px = step * i;
      float py = (float) (value * unitH);

      if (i == 0) {
        linePath.moveTo(px, -py);
        linearGradientStartY = -py;
        linearGradientStartX = px;
      } else {
        linePath.lineTo(px, -py);
        if (-py < linearGradientStartY) {
          linearGradientStartY = -py;
          linearGradientStartX = px;
        }
      }

      fillPath.lineTo(px, -py);

      xPositions.add(px);

      if (selectedIndex == i) {
        selectedPoint.x = (int) px;
        selectedPoint.y = (int) -py;
      }
    }
    fillPath.lineTo(getWidth() - largeCircleRadius * 2, 0);
    fillPath.lineTo(0, 0);
    fillPath.close();

    // Same object as strokePaint, which is set to a stroke here because the tooltip code below
    // switches it to fill.
    Paint peekCirclePaint = strokePaint;
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(lineWidth);
    strokePaint.setColor(lineColor);

    fillPaint.setShader(new LinearGradient(linearGradientStartX, linearGradientStartY,
        linearGradientStartX, 0, 0xFFFCE6CC, 0xFFFFFFFF, Shader.TileMode.CLAMP));

    pathMeasure.setPath(fillPath, true);
    segmentPath.reset();

    // The fill outline is measured closed, and the first animProgress fraction of it is drawn with
    // a FILL paint, which fills the region that partial outline encloses.
    float stopD = animProgress * pathMeasure.getLength();
    pathMeasure.getSegment(0, stopD, segmentPath, true);
    canvas.drawPath(segmentPath, fillPaint);

    // The line is measured on its own, so its reveal follows its own length rather than the
    // fill's.
    pathMeasure.setPath(linePath, false);
    segmentPath.reset();
    pathMeasure.getSegment(0, animProgress * pathMeasure.getLength(), segmentPath, true);
    canvas.drawPath(segmentPath, peekCirclePaint);

    if (touched && !animating) {
      textPaint.setColor(pointHaloColor);
      canvas.drawCircle(selectedPoint.x, selectedPoint.y, largeCircleRadius, textPaint);
      textPaint.setColor(pointOuterColor);
      canvas.drawCircle(selectedPoint.x, selectedPoint.y, pointInnerRadius, textPaint);

      TrendChartData d = data.get(selectedIndex);
      String xlabel = d.getName();
      String ylabelStr;
      if (integerFormat) {
        // Truncates toward zero, then groups per locale, so 12345.9 shows as "12,345" where commas
        // group.
        ylabelStr = String.format(Locale.getDefault(), "%,d", (int) d.getValue());
      } else {
        ylabelStr = valueFormat.format(d.getValue());
      }

      // changeRate is in percent units: 3.456 gives "+3.46%", -1.2 gives "-1.20%", and 0 gives
      // "0.00%".
      float percent = d.getChangeRate();
      String percentLabel;
      if (percent > 0) {
        percentLabel = String.format(Locale.getDefault(), "+%.2f%%", Math.abs(percent));
      } else if (percent < 0) {
        percentLabel = String.format(Locale.getDefault(), "-%.2f%%", Math.abs(percent));
      } else {
        percentLabel = String.format(Locale.getDefault(), "%.2f%%", Math.abs(percent));
      }

      DebugLogger.log("asmith", "Percent str: " + percentLabel);

      textPaint.setTextSize(valueTextSize);
      Paint.FontMetrics fm = textPaint.getFontMetrics();
      float th = fm.descent - fm.ascent;

      float ylabelW = textPaint.measureText(ylabelStr, 0, ylabelStr.length());
      float percentW = textPaint.measureText(percentLabel, 0, percentLabel.length());
      // The box is wide enough for the value and the percentage with one tooltipPadding gap
      // between them.
      float rectW = ylabelW + percentW + tooltipPadding;
      // ly is the baseline of the name row, one halo radius plus one padding above the plot top;
      // the value row's baseline sits one axis-text height higher.
      float ly = -(drawH + largeCircleRadius + padding);

      // These axis size and color settings stay on textPaint for measuring and drawing the name
      // label below.
      textPaint.setColor(axisLabelColor);
      textPaint.setTextSize(axisTextSize);
      Paint.FontMetrics fm2 = textPaint.getFontMetrics();
      float axth = fm2.descent - fm2.ascent;

      float valueLy = ly - axth;

      // Drawn right-aligned so it ends at the view's right edge, on the value row.
      if (!TextUtils.isEmpty(rightLabel)) {
        textPaint.setTextSize(axisTextSize);
        textPaint.setColor(axisLabelColor);
        float aw = textPaint.measureText(rightLabel);
        canvas.drawText(rightLabel, getWidth() - largeCircleRadius - aw,
            valueLy, textPaint);
      }

      //Tooltip背景填充
      strokePaint.setColor(Color.WHITE);
      // The box is centered on the touch and clamped into [0, width - rectW - 2·radius]. With
      // width 1000, radius 20 and rectW 200, a touch at 50 gives -70, clamped to 0, and a touch at
      // 990 gives 870, clamped to 760.
      strokePaint.setStyle(Paint.Style.FILL);
      // The background starts where the value text does and spans from one value text height
      // above the value baseline to half the tooltip padding below it.
      float rectX = Math.min(Math.max(touchX - largeCircleRadius - rectW / 2, 0), getWidth() - (rectW + largeCircleRadius * 2));
      tooltipRect.set(rectX, valueLy - th, rectX + rectW, valueLy + tooltipPadding / 2);
      canvas.drawRect(tooltipRect, strokePaint);

      //画日期
      float xlabelW = textPaint.measureText(xlabel, 0, xlabel.length());
      // The limits are the positions that center the name over a box clamped to the left or to the
      // right, so the name stays centered over the box whenever the box is clamped.
      float xlable_x = touchX - largeCircleRadius - xlabelW / 2;
      float default_xlable_x = (rectW) / 2 - xlabelW / 2;
      float xlable_x_max = getWidth() - ((rectW - xlabelW) / 2 + xlabelW + largeCircleRadius * 2);
      //默认日期x坐标位置
      xlable_x = xlable_x < default_xlable_x ? default_xlable_x : xlable_x;
      //最大X位置
      xlable_x = xlable_x > xlable_x_max ? xlable_x_max : xlable_x;
      canvas.drawText(xlabel, xlable_x, ly, textPaint);

      textPaint.setTextSize(valueTextSize);
      //画值
      float ylabel_x = touchX - largeCircleRadius - (rectW / 2);
      float ylabel_x_max = getWidth() - (rectW + largeCircleRadius * 2);
      ylabel_x = ylabel_x < 0 ? 0 : ylabel_x;
      ylabel_x = ylabel_x > ylabel_x_max ? ylabel_x_max : ylabel_x;

      textPaint.setColor(valueTextColor);
      canvas.drawText(ylabelStr, ylabel_x, valueLy, textPaint);

      //画百分比
      float label2_x = touchX - largeCircleRadius + (rectW) / 2 - percentW;
      float label2_default_max = ylabelW + tooltipPadding;
      float label2_max = getWidth() - (percentW + largeCircleRadius * 2);
      label2_x = label2_x < label2_default_max ? label2_default_max : label2_x;
      label2_x = label2_x > label2_max ? label2_max : label2_x;

      // Rises use risingColor, falls use fallingColor, and zero uses the axis label color.
      if (percent > 0) {
        textPaint.setColor(risingColor);
      } else if (percent < 0) {
        textPaint.setColor(fallingColor);
      } else {
        textPaint.setColor(axisLabelColor);
      }

      canvas.drawText(percentLabel, label2_x, valueLy, textPaint);
    }

    canvas.restore();
  }

  /**
   * Centers the text vertically in the bottom band by offsetting its baseline from the band's
   * middle by half of ascent plus descent. The first label is centered on the first point,
   * interior labels on their points, and the last label ends flush with the view's right edge.
   */
  private void drawXAxisLabels(Canvas canvas, float offset) {
    canvas.save();
    canvas.translate(largeCircleRadius, getHeight() - offset);
    textPaint.setTextSize(axisTextSize);
    textPaint.setColor(axisLabelColor);
    float cy = offset / 2 - (textPaint.descent() + textPaint.ascent()) / 2;

    float step = (getWidth() - largeCircleRadius * 2) / (data.size() - 1);

    String time = data.get(0).getLabel();
    float tw = textPaint.measureText(time);
    canvas.drawText(time, -(tw / 2), cy, textPaint);

    for (int i = 1; i < data.size() - 1; i++) {
      time = data.get(i).getLabel();

      if (i % labelInterval == 0) {
        canvas.drawText(time, i * step - textPaint.measureText(time) / 2, cy, textPaint);
      }
    }
    time = data.get(data.size() - 1).getLabel();
    canvas.drawText(time, getWidth() - largeCircleRadius - textPaint.measureText(time), cy,
        textPaint);
    canvas.restore();
  }

  /**
   * Measures the tight bounds of the first point's label at the given size and uses them for both
   * rows, so the height depends on that label's glyphs. It leaves textPaint at this size.
   */
  private float measureLabelHeight(float textSize) {
    textBounds.set(0, 0, 0, 0);
    textPaint.setTextSize(textSize);
    String l = data.get(0).getLabel();
    textPaint.getTextBounds(l, 0, l.length(), textBounds);
    return textBounds.height();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancelling runs the end listener, which restores full progress; the nulled animator is
    // rebuilt by the next animated setData.
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    animating = false;
  }

  public void setData(List<TrendChartData> list, double min, double max, int labelInterval,
      boolean isIntegerFormat) {
    setData(list, min, max, false, labelInterval, isIntegerFormat);
  }

  /**
   * A null or empty list is ignored, keeping the previous data and settings. Otherwise touch is
   * enabled and the data replaced. max sets the top of the y scale; min is only stored.
   */
  public void setData(List<TrendChartData> list, double min, double max, boolean animate,
      int labelInterval, boolean isIntegerFormat) {
    if (list == null || list.isEmpty()) {
      return;
    } else {
      integerFormat = isIntegerFormat;
      this.labelInterval = labelInterval;
      minValue = min;
      maxValue = max;
      touchEnabled = true;
      data.clear();
      data.addAll(list);

      if (animate) {
        if (animator == null) {
          initAnimator();
        }
        animator.start();
      } else {
        animProgress = 1f;
        postInvalidate();
      }
    }
  }

  public void setChartTouchListener(ChartTouchListener listener) {
    this.chartTouchListener = listener;
  }

  /**
   * Builds 12 random points labeled "01" to "12", with values from 1000 up to below 10999 and
   * change rates in [0, 100). As a side effect it sets maxValue and minValue to their range, which
   * a later setData overwrites; it does not call setData.
   */
  public List<TrendChartData> getTestData() {
    List<TrendChartData> list = new ArrayList<>();
    double max = 0, min = 0;
    Random rd = new Random();
    for (int i = 0; i < 12; i++) {
      int day = i % 12 + 1;
      String label = day < 10 ? "0" + day : String.valueOf(day);
      double v = 1000.0 + (rd.nextInt(10000) * rd.nextDouble());
      if (i == 0) {
        max = v;
        min = v;
      } else {
        if (v >= max) {
          max = v;
        }

        if (v <= min) {
          min = v;
        }
      }

      float percent = rd.nextFloat() * 100;
      list.add(new TrendChartData(label, label, v, percent));
    }

    maxValue = max;
    minValue = min;
    return list;
  }


  /**
   * Holds one point: label for the x axis, name for the tooltip, value for the y position and
   * changeRate in percent units. The Parcel constructor must read fields in the same order
   * writeToParcel writes them.
   */
  public static class TrendChartData implements Parcelable {

    private String label;
    private String name;
    private double value;
    private float changeRate;

    public TrendChartData(String label, String name, double v, float changeRate) {
      this.label = label;
      this.name = name;
      this.value = v;
      this.changeRate = changeRate;
    }

    protected TrendChartData(Parcel in) {
      label = in.readString();
      name = in.readString();
      value = in.readDouble();
      changeRate = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(label);
      dest.writeString(name);
      dest.writeDouble(value);
      dest.writeFloat(changeRate);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<TrendChartData> CREATOR = new Creator<TrendChartData>() {
      @Override
      public TrendChartData createFromParcel(Parcel in) {
        return new TrendChartData(in);
      }

      @Override
      public TrendChartData[] newArray(int size) {
        return new TrendChartData[size];
      }
    };

    public String getLabel() {
      return label;
    }

    public String getName() {
      return name;
    }

    public double getValue() {
      return value;
    }

    public float getChangeRate() {
      return changeRate;
    }
  }

  /**
   * onTouchStart is called from onDown and onTouchEnd from onUp, each only while touch is enabled.
   */
  public interface ChartTouchListener {
    public void onTouchStart();

    public void onTouchEnd();
  }
}
