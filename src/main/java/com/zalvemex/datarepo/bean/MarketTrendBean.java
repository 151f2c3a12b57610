/*
 * Describes trend series as a list of MarketTrendData, each holding two floats hb and tb, a title,
 * a unit, a double value and a list of TrendList points, each with a date, an hb float and a
 * double value. MarketTrendData parcels its scalars first and then its point list with
 * writeTypedList, so one writeToParcel call serializes a whole series. MarketTrendData.CREATOR is
 * also the reader that ParkingChargeBean and PeakMonitorBean pass to createTypedArrayList, so
 * those payloads depend on this parcel layout too.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 市场趋势
 */
public class MarketTrendBean extends BaseBean<List<MarketTrendBean.MarketTrendData>> {


    public static class MarketTrendData implements Parcelable {

        private float hb;
        private float tb;
        private String title;
        private String unit;
        private double value;
        private List<TrendList> list;

        public MarketTrendData() {
        }

        /**
         * Reads hb, tb, title, unit, value, then list, mirroring writeToParcel; hb and tb use
         * readFloat while value uses readDouble, so each must keep its matching write call.
         */
        protected MarketTrendData(Parcel in) {
            hb = in.readFloat();
            tb = in.readFloat();
            title = in.readString();
            unit = in.readString();
            value = in.readDouble();
            // The point list arrives as a new ArrayList sized by the written count, for example a
            // count of 7 yields seven TrendList objects built by TrendList.CREATOR; a list written
            // as null comes back as null.
            list = in.createTypedArrayList(TrendList.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(hb);
            dest.writeFloat(tb);
            dest.writeString(title);
            dest.writeString(unit);
            dest.writeDouble(value);
            dest.writeTypedList(list);
        }

        public static final Creator<MarketTrendData> CREATOR = new Creator<MarketTrendData>() {
            @Override
            public MarketTrendData createFromParcel(Parcel in) {
                return new MarketTrendData(in);
            }

            @Override
            public MarketTrendData[] newArray(int size) {
                return new MarketTrendData[size];
            }
        };

        public float getHb() {
            return hb;
        }

        public void setHb(float hb) {
            this.hb = hb;
        }

        public float getTb() {
            return tb;
        }

        public void setTb(float tb) {
            this.tb = tb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this object.
         */
        public List<TrendList> getList() {
            return list;
        }

        public void setList(List<TrendList> list) {
            this.list = list;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static class TrendList implements Parcelable {
            private String date;
            private float hb;
            private double value;

            public TrendList() {
            }

            /**
             * Reads date, hb, value in the same order TrendList.writeToParcel writes them; an
             * unset hb or value travels as 0.
             */
            protected TrendList(Parcel in) {
                date = in.readString();
                hb = in.readFloat();
                value = in.readDouble();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(date);
                dest.writeFloat(hb);
                dest.writeDouble(value);
            }

            public static final Creator<TrendList> CREATOR = new Creator<TrendList>() {
                @Override
                public TrendList createFromParcel(Parcel in) {
                    return new TrendList(in);
                }

                @Override
                public TrendList[] newArray(int size) {
                    return new TrendList[size];
                }
            };

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public float getHb() {
                return hb;
            }

            public void setHb(float hb) {
                this.hb = hb;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
