/*
 * Models the financial-analysis header response. BaseBean carries a FinancialAnalysisHeadData
 * payload, which holds a list of AnalysisData rows. Both levels implement Parcelable so the
 * payload can be passed through an Android Parcel. The outer writeToParcel writes the list with
 * writeTypedList, and the protected Parcel constructor rebuilds it with createTypedArrayList and
 * AnalysisData.CREATOR. Each row writes its fields in one fixed order, and its Parcel constructor
 * reads them back in that same order.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 财务分析-数据模型
 */

public class FinancialAnalysisHeadBean extends BaseBean<FinancialAnalysisHeadBean.FinancialAnalysisHeadData> {

    public static class FinancialAnalysisHeadData implements Parcelable {

        /**
         * The list can be null, since neither the no-arg constructor nor the parcel path forces it
         * to exist.
         */
        public List<AnalysisData> analyzeData;

        public FinancialAnalysisHeadData() {
        }

        protected FinancialAnalysisHeadData(Parcel in) {
            // Reads the list in the same typed form that writeToParcel writes it. A list written
            // as null comes back as null, not as an empty list.
            analyzeData = in.createTypedArrayList(AnalysisData.CREATOR);
        }

        public static final Creator<FinancialAnalysisHeadData> CREATOR = new Creator<FinancialAnalysisHeadData>() {
            @Override
            public FinancialAnalysisHeadData createFromParcel(Parcel in) {
                return new FinancialAnalysisHeadData(in);
            }

            @Override
            public FinancialAnalysisHeadData[] newArray(int size) {
                return new FinancialAnalysisHeadData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public static class AnalysisData implements Parcelable {

            public double compareAmount;
            public String unit;
            public double amount;
            public String code;
            public String descVice;
            public double compareAmountVice;
            public double amountVice;
            /**
             * growthRate is kept as text while the amounts are doubles, so it goes through
             * writeString and readString rather than writeDouble.
             */
            public String growthRate;
            public String desc;

            public AnalysisData() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: double, string, double, string,
             * string, double, double, string, string. Parcel stores no field names, so reordering
             * or retyping any read shifts every later value.
             */
            protected AnalysisData(Parcel in) {
                compareAmount = in.readDouble();
                unit = in.readString();
                amount = in.readDouble();
                code = in.readString();
                descVice = in.readString();
                compareAmountVice = in.readDouble();
                amountVice = in.readDouble();
                growthRate = in.readString();
                desc = in.readString();
            }

            public static final Creator<AnalysisData> CREATOR = new Creator<AnalysisData>() {
                @Override
                public AnalysisData createFromParcel(Parcel in) {
                    return new AnalysisData(in);
                }

                @Override
                public AnalysisData[] newArray(int size) {
                    return new AnalysisData[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Any field added or moved here must be added or moved at the same place in the
                // Parcel constructor above.
                dest.writeDouble(compareAmount);
                dest.writeString(unit);
                dest.writeDouble(amount);
                dest.writeString(code);
                dest.writeString(descVice);
                dest.writeDouble(compareAmountVice);
                dest.writeDouble(amountVice);
                dest.writeString(growthRate);
                dest.writeString(desc);
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This must stay the only write for the outer class, because the Parcel constructor
            // makes exactly one matching read.
            dest.writeTypedList(analyzeData);
        }
    }
}
