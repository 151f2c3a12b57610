/*
 * Parcelable bundle of two chart series, a plain trend and an average trend, together with a max
 * value, a min value and one PeakMonitorInfo. The Parcel constructor reads two doubles, one
 * Parcelable and two typed lists, in the order writeToParcel writes them.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvemex.datarepo.view.TrendLineChart;

import java.util.List;

public class DualTrendData implements Parcelable {

    /**
     * Leaves both bounds at 0.0 and every reference null.
     */
    public DualTrendData() {
    }

    /**
     * Stores the lists by reference and does not check that maxValue is at least minValue.
     */
    public DualTrendData(double maxValue, double minValue, PeakMonitorBean.PeakMonitorData.PeakMonitorInfo peakMonitorInfo, List<TrendLineChart.TrendChartData> trendList, List<TrendLineChart.TrendChartData> averageTrendList) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.peakMonitorInfo = peakMonitorInfo;
        this.trendList = trendList;
        this.averageTrendList = averageTrendList;
    }

    protected DualTrendData(Parcel in) {
        maxValue = in.readDouble();
        minValue = in.readDouble();
        // The class loader lets readParcelable find PeakMonitorInfo's CREATOR. A null written by
        // writeParcelable reads back as null.
        peakMonitorInfo = in.readParcelable(PeakMonitorBean.PeakMonitorData.PeakMonitorInfo.class.getClassLoader());
        // trendList and averageTrendList both use TrendChartData.CREATOR and must stay in this
        // order to match the writes.
        trendList = in.createTypedArrayList(TrendLineChart.TrendChartData.CREATOR);
        averageTrendList = in.createTypedArrayList(TrendLineChart.TrendChartData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(maxValue);
        dest.writeDouble(minValue);
        // flags pass through to the nested Parcelable.
        dest.writeParcelable(peakMonitorInfo, flags);
        dest.writeTypedList(trendList);
        dest.writeTypedList(averageTrendList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DualTrendData> CREATOR = new Creator<DualTrendData>() {
        @Override
        public DualTrendData createFromParcel(Parcel in) {
            return new DualTrendData(in);
        }

        @Override
        public DualTrendData[] newArray(int size) {
            return new DualTrendData[size];
        }
    };

    /**
     * Declared after CREATOR but still covered by both parcel methods. A new field needs a write
     * and a matching read at the same position.
     */
    private double maxValue;
    private double minValue;
    private PeakMonitorBean.PeakMonitorData.PeakMonitorInfo peakMonitorInfo;
    private List<TrendLineChart.TrendChartData> trendList;
    private List<TrendLineChart.TrendChartData> averageTrendList;

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public PeakMonitorBean.PeakMonitorData.PeakMonitorInfo getPeakMonitorInfo() {
        return peakMonitorInfo;
    }

    public void setPeakMonitorInfo(PeakMonitorBean.PeakMonitorData.PeakMonitorInfo peakMonitorInfo) {
        this.peakMonitorInfo = peakMonitorInfo;
    }

    public List<TrendLineChart.TrendChartData> getTrendList() {
        return trendList;
    }

    public void setTrendList(List<TrendLineChart.TrendChartData> trendList) {
        this.trendList = trendList;
    }

    public List<TrendLineChart.TrendChartData> getAverageTrendList() {
        return averageTrendList;
    }

    public void setAverageTrendList(List<TrendLineChart.TrendChartData> averageTrendList) {
        this.averageTrendList = averageTrendList;
    }
}
