/*
 * Models the rent-trend response for operating indicators. BaseBean wraps a GearTrendData made of
 * a RentInfo count summary, a LandUsage area summary and a list of MarketTrendBean.MarketTrendData
 * entries. Every class here is Parcelable. GearTrendData nests the two summaries with
 * writeParcelable and the list with writeTypedList, and its Parcel constructor reads them back in
 * that same order. RentInfo carries four ints and LandUsage four doubles, each written and read in
 * one fixed sequence.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 租控-经营指标-租金趋势-数据模型
 */

public class GearTrendBean extends BaseBean<GearTrendBean.GearTrendData> {

    public static class GearTrendData implements Parcelable {

        /**
         * Either summary may be null. writeParcelable records a null, and readParcelable gives
         * back null for it.
         */
        private RentInfo rentInfo;
        private LandUsage landUse;
        /**
         * The element type comes from MarketTrendBean, so this list is parceled with
         * MarketTrendData.CREATOR and uses that class's layout.
         */
        private List<MarketTrendBean.MarketTrendData> trendList;

        public GearTrendData() {
        }

        protected GearTrendData(Parcel in) {
            // Reads rentInfo, then landUse, then trendList, matching writeToParcel. Each
            // readParcelable gets its class's loader because the class name is stored before the
            // fields.
            rentInfo = in.readParcelable(RentInfo.class.getClassLoader());
            landUse = in.readParcelable(LandUsage.class.getClassLoader());
            trendList = in.createTypedArrayList(MarketTrendBean.MarketTrendData.CREATOR);
        }

        public static final Creator<GearTrendData> CREATOR = new Creator<GearTrendData>() {
            @Override
            public GearTrendData createFromParcel(Parcel in) {
                return new GearTrendData(in);
            }

            @Override
            public GearTrendData[] newArray(int size) {
                return new GearTrendData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Changing the order of these three writes requires the same change in the Parcel
            // constructor, or the summaries would be read as the wrong types.
            dest.writeParcelable(rentInfo, flags);
            dest.writeParcelable(landUse, flags);
            dest.writeTypedList(trendList);
        }

        public RentInfo getRentInfo() {
            return rentInfo;
        }

        public void setRentInfo(RentInfo rentInfo) {
            this.rentInfo = rentInfo;
        }

        public LandUsage getLandUse() {
            return landUse;
        }

        public void setLandUse(LandUsage landUse) {
            this.landUse = landUse;
        }

        public List<MarketTrendBean.MarketTrendData> getTrendList() {
            return trendList;
        }

        public void setTrendList(List<MarketTrendBean.MarketTrendData> trendList) {
            this.trendList = trendList;
        }

        /**
         * 放租数据
         */
        public static class RentInfo implements Parcelable {

            public RentInfo() {
            }

            protected RentInfo(Parcel in) {
                // Reads noRent, rentAlready, totalCount and notRent in write order. All four are
                // ints, so a swap would not fail; it would silently put one count into another
                // field.
                noRent = in.readInt();
                rentAlready = in.readInt();
                totalCount = in.readInt();
                notRent = in.readInt();
            }

            public static final Creator<RentInfo> CREATOR = new Creator<RentInfo>() {
                @Override
                public RentInfo createFromParcel(Parcel in) {
                    return new RentInfo(in);
                }

                @Override
                public RentInfo[] newArray(int size) {
                    return new RentInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This sequence must match the constructor's reads one for one.
                dest.writeInt(noRent);
                dest.writeInt(rentAlready);
                dest.writeInt(totalCount);
                dest.writeInt(notRent);
            }

            /**
             * The class never computes totalCount from the other counts. Each of the four values
             * is stored exactly as set or unparceled.
             */
            private int noRent;
            private int rentAlready;
            private int totalCount;
            private int notRent;

            public int getNoRent() {
                return noRent;
            }

            public void setNoRent(int noRent) {
                this.noRent = noRent;
            }

            public int getRentAlready() {
                return rentAlready;
            }

            public void setRentAlready(int rentAlready) {
                this.rentAlready = rentAlready;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public int getNotRent() {
                return notRent;
            }

            public void setNotRent(int notRent) {
                this.notRent = notRent;
            }
        }

        /**
         * 用地类型
         */
        public static class LandUsage implements Parcelable {

            public LandUsage() {
            }

            protected LandUsage(Parcel in) {
                // Reads the four doubles in write order. As with RentInfo, a swap goes unnoticed
                // and only places one area into another field.
                businessArea = in.readDouble();
                buildingArea = in.readDouble();
                plotRatio = in.readDouble();
                totalArea = in.readDouble();
            }

            public static final Creator<LandUsage> CREATOR = new Creator<LandUsage>() {
                @Override
                public LandUsage createFromParcel(Parcel in) {
                    return new LandUsage(in);
                }

                @Override
                public LandUsage[] newArray(int size) {
                    return new LandUsage[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is business, building, plot ratio, total. The Parcel constructor
                // depends on that order.
                dest.writeDouble(businessArea);
                dest.writeDouble(buildingArea);
                dest.writeDouble(plotRatio);
                dest.writeDouble(totalArea);
            }

            private double businessArea;
            private double buildingArea;
            /**
             * plotRatio is stored as received; nothing here derives it from the area fields.
             */
            private double plotRatio;
            private double totalArea;

            public double getBusinessArea() {
                return businessArea;
            }

            public void setBusinessArea(double businessArea) {
                this.businessArea = businessArea;
            }

            public double getBuildingArea() {
                return buildingArea;
            }

            public void setBuildingArea(double buildingArea) {
                this.buildingArea = buildingArea;
            }

            public double getPlotRatio() {
                return plotRatio;
            }

            public void setPlotRatio(double plotRatio) {
                this.plotRatio = plotRatio;
            }

            public double getTotalArea() {
                return totalArea;
            }

            public void setTotalArea(double totalArea) {
                this.totalArea = totalArea;
            }
        }
    }
}
