/*
 * Models a peak monitoring payload as PeakMonitorData with three lists: todayVehicleData and
 * monthVehicleData, both typed as MarketTrendBean.MarketTrendData, and currentPeriodData made of
 * PeakMonitorInfo entries. writeToParcel writes the three lists with writeTypedList and the Parcel
 * constructor reads them back with createTypedArrayList in the same order. The two vehicle lists
 * therefore share the MarketTrendData layout and CREATOR, while PeakMonitorInfo supplies its own.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * PeakMonitor
 */
public class PeakMonitorBean extends BaseBean<PeakMonitorBean.PeakMonitorData> {

    public static class PeakMonitorData implements Parcelable {
        private List<MarketTrendBean.MarketTrendData> todayVehicleData;
        private List<MarketTrendBean.MarketTrendData> monthVehicleData;
        private List<PeakMonitorInfo> currentPeriodData;

        /**
         * The two vehicle lists have the same element type, so nothing in the data tells them
         * apart; only the fixed order today, month, current period keeps each in its own field,
         * and swapping the first two reads on one side would silently exchange the series.
         */
        protected PeakMonitorData(Parcel in) {
            todayVehicleData = in.createTypedArrayList(MarketTrendBean.MarketTrendData.CREATOR);
            monthVehicleData = in.createTypedArrayList(MarketTrendBean.MarketTrendData.CREATOR);
            currentPeriodData = in.createTypedArrayList(PeakMonitorInfo.CREATOR);
        }


        public static final Creator<PeakMonitorData> CREATOR = new Creator<PeakMonitorData>() {
            @Override
            public PeakMonitorData createFromParcel(Parcel in) {
                return new PeakMonitorData(in);
            }

            @Override
            public PeakMonitorData[] newArray(int size) {
                return new PeakMonitorData[size];
            }
        };

        /**
         * Getters and setters pass list references through without copying.
         */
        public List<MarketTrendBean.MarketTrendData> getTodayVehicleData() {
            return todayVehicleData;
        }

        public void setTodayVehicleData(List<MarketTrendBean.MarketTrendData> todayVehicleData) {
            this.todayVehicleData = todayVehicleData;
        }

        public List<MarketTrendBean.MarketTrendData> getMonthVehicleData() {
            return monthVehicleData;
        }

        public void setMonthVehicleData(List<MarketTrendBean.MarketTrendData> monthVehicleData) {
            this.monthVehicleData = monthVehicleData;
        }

        public List<PeakMonitorInfo> getCurrentPeriodData() {
            return currentPeriodData;
        }

        public void setCurrentPeriodData(List<PeakMonitorInfo> currentPeriodData) {
            this.currentPeriodData = currentPeriodData;
        }

        public PeakMonitorData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(todayVehicleData);
            dest.writeTypedList(monthVehicleData);
            dest.writeTypedList(currentPeriodData);
        }


        /**
         * One entry of the current-period data: a double growth, a title, an int value and a
         * currentPeriod string.
         */
        public static class PeakMonitorInfo implements Parcelable {
            private double growth;
            private String title;
            private int value;
            private String currentPeriod;

            /**
             * Reads growth, title, value, currentPeriod in the order writeToParcel writes them;
             * value is a 32-bit int written with writeInt, so it carries whole numbers only.
             */
            protected PeakMonitorInfo(Parcel in) {
                growth = in.readDouble();
                title = in.readString();
                value = in.readInt();
                currentPeriod = in.readString();
            }

            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(growth);
                dest.writeString(title);
                dest.writeInt(value);
                dest.writeString(currentPeriod);
            }


            public static final Creator<PeakMonitorInfo> CREATOR = new Creator<PeakMonitorInfo>() {
                @Override
                public PeakMonitorInfo createFromParcel(Parcel in) {
                    return new PeakMonitorInfo(in);
                }

                @Override
                public PeakMonitorInfo[] newArray(int size) {
                    return new PeakMonitorInfo[size];
                }
            };

            /**
             * Leaves growth at 0.0, value at 0 and both strings null.
             */
            public PeakMonitorInfo() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public double getGrowth() {
                return growth;
            }

            public void setGrowth(double growth) {
                this.growth = growth;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getCurrentPeriod() {
                return currentPeriod;
            }

            public void setCurrentPeriod(String currentPeriod) {
                this.currentPeriod = currentPeriod;
            }
        }
    }
}
