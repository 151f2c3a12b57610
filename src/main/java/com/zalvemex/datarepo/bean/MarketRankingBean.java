/*
 * Carries a ranking as a list of MarketRankingData rows inside BaseBean. Each row holds a name and
 * three doubles, zb, value and tb, behind getters and setters, and parcels them as one string
 * followed by the three doubles.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 市场排行榜
 */
public class MarketRankingBean extends BaseBean<List<MarketRankingBean.MarketRankingData>> {


    public static class MarketRankingData implements Parcelable {
        private String name;
        private double zb;
        private double value;
        private double tb;

        /**
         * Reads name, zb, value, tb in the exact order writeToParcel writes them; the three
         * doubles share a type, so swapping two of them on one side would not fail but would
         * silently exchange their values.
         */
        protected MarketRankingData(Parcel in) {
            name = in.readString();
            zb = in.readDouble();
            value = in.readDouble();
            tb = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeDouble(zb);
            dest.writeDouble(value);
            dest.writeDouble(tb);
        }

        public static final Creator<MarketRankingData> CREATOR = new Creator<MarketRankingData>() {
            @Override
            public MarketRankingData createFromParcel(Parcel in) {
                return new MarketRankingData(in);
            }

            @Override
            public MarketRankingData[] newArray(int size) {
                return new MarketRankingData[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getZb() {
            return zb;
        }

        public void setZb(double zb) {
            this.zb = zb;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double getTb() {
            return tb;
        }

        public void setTb(double tb) {
            this.tb = tb;
        }

        /**
         * Leaves name null and all three doubles at 0.0.
         */
        public MarketRankingData() {

        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
