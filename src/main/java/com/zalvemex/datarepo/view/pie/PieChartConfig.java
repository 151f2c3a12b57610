package com.zalvemex.datarepo.view.pie;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.view.pie.data.PieSlice;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图配置: how AnimatedPieView draws its slices. Every setter returns the config, so calls chain.
 * Sizes are pixels.
 */
public class PieChartConfig {

    private final List<PieSlice> dataList = new ArrayList<>();

    private boolean drawText = true;
    private float startAngle = -90f;
    private boolean strokeMode = true;
    private boolean autoSize = true;
    private float textSize = DensityUtil.dp2px(14f);
    private int strokeWidth = DensityUtil.dp2px(24f);
    private int textMargin = DensityUtil.dp2px(8f);
    private int guideLineLength = DensityUtil.dp2px(16f);
    private float radiusRatio = 0.6f;
    private boolean touchable = true;
    private int floatShadowRadius = DensityUtil.dp2px(6f);
    private int floatUpDistance = DensityUtil.dp2px(8f);
    private Interpolator interpolator = new DecelerateInterpolator();
    private long duration = 1000L;
    private boolean animatePie = true;

    /**
     * Labels each slice with its description at the end of a guide line outside the pie.
     */
    public PieChartConfig drawText(boolean drawText) {
        this.drawText = drawText;
        return this;
    }

    /**
     * Where the first slice starts, in degrees clockwise from three o'clock; -90 is twelve.
     */
    public PieChartConfig startAngle(float startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    /**
     * true draws a ring strokeWidth wide, false a filled pie.
     */
    public PieChartConfig strokeMode(boolean strokeMode) {
        this.strokeMode = strokeMode;
        return this;
    }

    /**
     * true sizes the pie to leave room for the labels; false uses radiusRatio alone.
     */
    public PieChartConfig autoSize(boolean autoSize) {
        this.autoSize = autoSize;
        return this;
    }

    public PieChartConfig textSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public PieChartConfig strokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * Gap between the pie's edge and the start of a label's guide line.
     */
    public PieChartConfig textMargin(int textMargin) {
        this.textMargin = textMargin;
        return this;
    }

    public PieChartConfig guideLineLength(int guideLineLength) {
        this.guideLineLength = guideLineLength;
        return this;
    }

    /**
     * The pie's radius as a share of half the view's shorter side.
     */
    public PieChartConfig radiusRatio(float radiusRatio) {
        this.radiusRatio = radiusRatio;
        return this;
    }

    /**
     * A touchable pie lifts the tapped slice out of the pie; a second tap puts it back.
     */
    public PieChartConfig touchable(boolean touchable) {
        this.touchable = touchable;
        return this;
    }

    /**
     * Blur radius of the shadow under a lifted slice.
     */
    public PieChartConfig floatShadowRadius(int floatShadowRadius) {
        this.floatShadowRadius = floatShadowRadius;
        return this;
    }

    /**
     * How far a lifted slice moves out of the pie.
     */
    public PieChartConfig floatUpDistance(int floatUpDistance) {
        this.floatUpDistance = floatUpDistance;
        return this;
    }

    public PieChartConfig interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public PieChartConfig duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * false makes start() draw the whole pie at once.
     */
    public PieChartConfig animatePie(boolean animatePie) {
        this.animatePie = animatePie;
        return this;
    }

    public PieChartConfig addData(PieSlice slice) {
        if (slice != null) {
            dataList.add(slice);
        }
        return this;
    }

    public PieChartConfig addDataList(List<? extends PieSlice> slices) {
        if (slices != null) {
            for (PieSlice slice : slices) {
                addData(slice);
            }
        }
        return this;
    }

    /**
     * The slices themselves, not a copy: clearing it empties the pie.
     */
    public List<PieSlice> getDataList() {
        return dataList;
    }

    public boolean isDrawText() {
        return drawText;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public boolean isStrokeMode() {
        return strokeMode;
    }

    public boolean isAutoSize() {
        return autoSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getTextMargin() {
        return textMargin;
    }

    public int getGuideLineLength() {
        return guideLineLength;
    }

    public float getRadiusRatio() {
        return radiusRatio;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public int getFloatShadowRadius() {
        return floatShadowRadius;
    }

    public int getFloatUpDistance() {
        return floatUpDistance;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isAnimatePie() {
        return animatePie;
    }
}
