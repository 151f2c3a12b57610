/*
 * A named group of HistogramView.Bar items that can be sent through a Parcel. The name is written
 * first and then the bar list. The Parcel constructor reads them back in that order using
 * Bar.CREATOR.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvemex.datarepo.view.HistogramView;

import java.util.List;

/**
 * 柱状图对象
 */

public class HistogramItem implements Parcelable {

    public String name;  // 柱状对象名称
    public List<HistogramView.Bar> histogramList;  // 柱状对象集合

    public HistogramItem() {
    }

    /**
     * Stores the given list reference without copying, so later changes by the caller also change
     * this item.
     */
    public HistogramItem(String name, List<HistogramView.Bar> histogramList) {
        this.name = name;
        this.histogramList = histogramList;
    }

    protected HistogramItem(Parcel in) {
        name = in.readString();
        // This relies on HistogramView.Bar exposing a CREATOR. A list written as null is read back
        // as null.
        histogramList = in.createTypedArrayList(HistogramView.Bar.CREATOR);
    }

    public static final Creator<HistogramItem> CREATOR = new Creator<HistogramItem>() {
        @Override
        public HistogramItem createFromParcel(Parcel in) {
            return new HistogramItem(in);
        }

        @Override
        public HistogramItem[] newArray(int size) {
            return new HistogramItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(histogramList);
    }
}
