/*
 * Models a parking charge payload as a ParkingChargeData that holds a list of PayTypeInfo entries,
 * each a name and a double ratio, plus a list of MarketTrendBean.MarketTrendData series. Both
 * lists are parceled with writeTypedList and read back with createTypedArrayList in the same
 * order, payTypeInfo first, so the trend list reuses the MarketTrendData parcel layout and
 * CREATOR.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * parkingChargeBean
 */
public class ParkingChargeBean extends BaseBean<ParkingChargeBean.ParkingChargeData> {

    public static class ParkingChargeData implements Parcelable {
        private List<PayTypeInfo> payTypeInfo;
        private List<MarketTrendBean.MarketTrendData> trendList;

        /**
         * Reading payTypeInfo before trendList matches writeToParcel; each list starts with its
         * own count, for example 2 pay types then 5 trend series, which is how the reader knows
         * where the first list ends and the second begins.
         */
        protected ParkingChargeData(Parcel in) {
            payTypeInfo = in.createTypedArrayList(PayTypeInfo.CREATOR);
            trendList = in.createTypedArrayList(MarketTrendBean.MarketTrendData.CREATOR);
        }


        public static final Creator<ParkingChargeData> CREATOR = new Creator<ParkingChargeData>() {
            @Override
            public ParkingChargeData createFromParcel(Parcel in) {
                return new ParkingChargeData(in);
            }

            @Override
            public ParkingChargeData[] newArray(int size) {
                return new ParkingChargeData[size];
            }
        };

        public List<PayTypeInfo> getPayTypeInfo() {
            return payTypeInfo;
        }

        public void setPayTypeInfo(List<PayTypeInfo> payTypeInfo) {
            this.payTypeInfo = payTypeInfo;
        }

        public List<MarketTrendBean.MarketTrendData> getTrendList() {
            return trendList;
        }

        public void setTrendList(List<MarketTrendBean.MarketTrendData> trendList) {
            this.trendList = trendList;
        }

        public ParkingChargeData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null list is written as a count of -1 and read back as null rather than as an
            // empty list.
            dest.writeTypedList(payTypeInfo);
            dest.writeTypedList(trendList);
        }


        public static class PayTypeInfo implements Parcelable {
            private String name;
            private double ratio;

            /**
             * Reads name then ratio, the order PayTypeInfo.writeToParcel uses; an unset ratio
             * travels as 0.0.
             */
            protected PayTypeInfo(Parcel in) {
                name = in.readString();
                ratio = in.readDouble();
            }

            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeDouble(ratio);
            }


            public static final Creator<PayTypeInfo> CREATOR = new Creator<PayTypeInfo>() {
                @Override
                public PayTypeInfo createFromParcel(Parcel in) {
                    return new PayTypeInfo(in);
                }

                @Override
                public PayTypeInfo[] newArray(int size) {
                    return new PayTypeInfo[size];
                }
            };

            public PayTypeInfo() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getRatio() {
                return ratio;
            }

            public void setRatio(double ratio) {
                this.ratio = ratio;
            }
        }
    }
}
