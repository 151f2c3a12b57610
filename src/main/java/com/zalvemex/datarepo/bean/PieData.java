/*
 * Immutable pie slice that a chart reads through PieSlice and that can be passed in a Bundle or
 * Intent through Parcelable. Colour, desc and value are written and read back in that same order.
 * pieOption is not parceled, so each unparceled copy starts with a fresh default PieOption.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvemex.datarepo.view.pie.data.PieOption;
import com.zalvemex.datarepo.view.pie.data.PieSlice;

/**
 * One pie slice: its colour, description and value.
 */
public class PieData implements PieSlice, Parcelable {
    private final int color;
    private final String desc;
    private final double value;
    private final PieOption pieOption = new PieOption();

    public PieData(int color, String desc, double value) {
        this.color = color;
        this.desc = desc;
        this.value = value;
    }

    /**
     * Reads must follow writeToParcel's order exactly: int, then string, then double. Reordering
     * either side would fill the fields with the wrong data.
     */
    protected PieData(Parcel in) {
        color = in.readInt();
        desc = in.readString();
        value = in.readDouble();
    }

    public static final Creator<PieData> CREATOR = new Creator<PieData>() {
        @Override
        public PieData createFromParcel(Parcel in) {
            return new PieData(in);
        }

        @Override
        public PieData[] newArray(int size) {
            return new PieData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeString(desc);
        dest.writeDouble(value);
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public PieOption getPieOption() {
        return pieOption;
    }
}
