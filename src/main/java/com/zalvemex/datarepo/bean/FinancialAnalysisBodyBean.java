/*
 * Response whose payload nests three Parcelable levels: one body holds a list of tabs, and each
 * tab holds a list of InfoData rows. Each level writes its child list with writeTypedList and
 * rebuilds it with the child's CREATOR, so the whole tree travels through a Parcel in one call.
 * AnalysisTabData also groups this InfoData row type per tab.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FinancialAnalysisBodyBean extends BaseBean<FinancialAnalysisBodyBean.FinancialAnalysisBodyData> {

    public static class FinancialAnalysisBodyData implements Parcelable {
        /**
         * Null when the no-arg constructor is used. writeTypedList then writes a null marker, and
         * the read returns null.
         */
        public List<TabsData> tabsData;

        public FinancialAnalysisBodyData() {

        }

        protected FinancialAnalysisBodyData(Parcel in) {
            tabsData = in.createTypedArrayList(TabsData.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(tabsData);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FinancialAnalysisBodyData> CREATOR = new Creator<FinancialAnalysisBodyData>() {
            @Override
            public FinancialAnalysisBodyData createFromParcel(Parcel in) {
                return new FinancialAnalysisBodyData(in);
            }

            @Override
            public FinancialAnalysisBodyData[] newArray(int size) {
                return new FinancialAnalysisBodyData[size];
            }
        };
    }

    /**
     * Nested directly in the response class, not inside FinancialAnalysisBodyData, so other
     * classes name its rows FinancialAnalysisBodyBean.TabsData.InfoData.
     */
    public static class TabsData implements Parcelable {
        public String code;
        public String title;
        public List<InfoData> infoData;

        public TabsData() {
        }

        protected TabsData(Parcel in) {
            code = in.readString();
            title = in.readString();
            // The typed list goes last, after the two strings, matching writeToParcel.
            infoData = in.createTypedArrayList(InfoData.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(title);
            dest.writeTypedList(infoData);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * FinancialAnalysisBodyData's Parcel constructor uses this to rebuild each tab.
         */
        public static final Creator<TabsData> CREATOR = new Creator<TabsData>() {
            @Override
            public TabsData createFromParcel(Parcel in) {
                return new TabsData(in);
            }

            @Override
            public TabsData[] newArray(int size) {
                return new TabsData[size];
            }
        };

        /**
         * One row of a tab: three double amounts, plus plain strings for name, id, ratio and the
         * three titles. ratio is text, so no rounding happens here.
         */
        public static class InfoData implements Parcelable {

            public double beforeAmount;
            public String name;
            public String id;
            public double afterAmount;
            public double amount;
            public String ratio;
            public String afterTitle;
            public String beforeTitle;
            public String linkTitle;

            /**
             * linkTitle is the only field with accessors; the other fields are read and written
             * directly.
             */
            public String getLinkTitle() {
                return linkTitle;
            }

            public void setLinkTitle(String linkTitle) {
                this.linkTitle = linkTitle;
            }

            /**
             * Leaves the three amounts at 0.0 and every string null.
             */
            public InfoData() {
            }

            /**
             * Order must match writeToParcel field for field: a double, two strings, two doubles,
             * then four strings. Moving a read shifts every value after it.
             */
            protected InfoData(Parcel in) {
                beforeAmount = in.readDouble();
                name = in.readString();
                id = in.readString();
                afterAmount = in.readDouble();
                amount = in.readDouble();
                ratio = in.readString();
                afterTitle = in.readString();
                beforeTitle = in.readString();
                linkTitle = in.readString();
            }

            /**
             * TabsData's Parcel constructor uses this to rebuild each row.
             */
            public static final Creator<InfoData> CREATOR = new Creator<InfoData>() {
                @Override
                public InfoData createFromParcel(Parcel in) {
                    return new InfoData(in);
                }

                @Override
                public InfoData[] newArray(int size) {
                    return new InfoData[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(beforeAmount);
                dest.writeString(name);
                dest.writeString(id);
                dest.writeDouble(afterAmount);
                dest.writeDouble(amount);
                dest.writeString(ratio);
                dest.writeString(afterTitle);
                dest.writeString(beforeTitle);
                dest.writeString(linkTitle);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
