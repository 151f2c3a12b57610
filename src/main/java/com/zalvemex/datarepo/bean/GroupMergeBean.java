/*
 * Models the group consolidated financial response. BaseBean wraps a GroupMergeData that holds two
 * lists: TotalData rows and ProfitData rows. Both row types are Parcelable with public fields.
 * Each row writes a mix of strings, floats and doubles in a fixed order, and its Parcel
 * constructor repeats that order. GroupMergeData writes the totals list before the profit list and
 * reads them back in the same order through each CREATOR.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 财务分析-集团情况-数据模型
 */

public class GroupMergeBean extends BaseBean<GroupMergeBean.GroupMergeData> {

    public static class GroupMergeData implements Parcelable {

        public List<TotalData> totalData;
        public List<ProfitData> profitData;

        public GroupMergeData() {
        }

        protected GroupMergeData(Parcel in) {
            // The totals are read before the profit rows, matching writeToParcel at the end of the
            // class.
            totalData = in.createTypedArrayList(TotalData.CREATOR);
            profitData = in.createTypedArrayList(ProfitData.CREATOR);
        }

        public static final Creator<GroupMergeData> CREATOR = new Creator<GroupMergeData>() {
            @Override
            public GroupMergeData createFromParcel(Parcel in) {
                return new GroupMergeData(in);
            }

            @Override
            public GroupMergeData[] newArray(int size) {
                return new GroupMergeData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public static class TotalData implements Parcelable {

            public String code;
            /**
             * growthRate is a float here, not text as in AnalysisData. Its writeFloat and
             * readFloat calls must change together if the type changes.
             */
            public float growthRate;
            public double sumAmount;
            public String desc;
            public double beginBalance;

            public TotalData() {
            }

            /**
             * Reads string, float, double, string, double, matching writeToParcel. Reading any
             * value with the wrong type would throw off every field after it.
             */
            protected TotalData(Parcel in) {
                code = in.readString();
                growthRate = in.readFloat();
                sumAmount = in.readDouble();
                desc = in.readString();
                beginBalance = in.readDouble();
            }

            public static final Creator<TotalData> CREATOR = new Creator<TotalData>() {
                @Override
                public TotalData createFromParcel(Parcel in) {
                    return new TotalData(in);
                }

                @Override
                public TotalData[] newArray(int size) {
                    return new TotalData[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(code);
                dest.writeFloat(growthRate);
                dest.writeDouble(sumAmount);
                dest.writeString(desc);
                dest.writeDouble(beginBalance);
            }
        }

        public static class ProfitData implements Parcelable {

            public double LastYearAmount;
            public String code;
            /**
             * planRate and sameRate are floats while the amounts are doubles, so they use
             * writeFloat and readFloat.
             */
            public float planRate;
            public double balanceAmount;
            public double sumAmount;
            public String desc;
            public float sameRate;

            public ProfitData() {
            }

            protected ProfitData(Parcel in) {
                // Reads double, string, float, double, double, string, float, in the same order
                // writeToParcel writes them. LastYearAmount comes first on both sides.
                LastYearAmount = in.readDouble();
                code = in.readString();
                planRate = in.readFloat();
                balanceAmount = in.readDouble();
                sumAmount = in.readDouble();
                desc = in.readString();
                sameRate = in.readFloat();
            }

            public static final Creator<ProfitData> CREATOR = new Creator<ProfitData>() {
                @Override
                public ProfitData createFromParcel(Parcel in) {
                    return new ProfitData(in);
                }

                @Override
                public ProfitData[] newArray(int size) {
                    return new ProfitData[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(LastYearAmount);
                dest.writeString(code);
                dest.writeFloat(planRate);
                dest.writeDouble(balanceAmount);
                dest.writeDouble(sumAmount);
                dest.writeString(desc);
                dest.writeFloat(sameRate);
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The totals are written first; the Parcel constructor expects them before the profit
            // list.
            dest.writeTypedList(totalData);
            dest.writeTypedList(profitData);
        }
    }

}
