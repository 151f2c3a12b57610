/*
 * Parcelable holder for a list of tab descriptors and a list of InfoData lists, so both travel
 * together through one Parcel. The tab descriptors are written as a typed list. The nested
 * InfoData lists go through the generic writeList and readArrayList path, which records each
 * value's type. The read order in the Parcel constructor must match writeToParcel.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnalysisTabData implements Parcelable {

    public List<TabInfo> tabInfos;
    public List<List<FinancialAnalysisBodyBean.TabsData.InfoData>> infoDataList;

    public AnalysisTabData() {

    }

    /**
     * Stores both lists by reference; nothing checks that their sizes agree.
     */
    public AnalysisTabData(List<TabInfo> tabInfos, List<List<FinancialAnalysisBodyBean.TabsData.InfoData>> infoDataList) {
        this.tabInfos = tabInfos;
        this.infoDataList = infoDataList;
    }

    protected AnalysisTabData(Parcel in) {
        tabInfos = in.createTypedArrayList(TabInfo.CREATOR);
        // readArrayList returns a raw ArrayList, which is assigned unchecked. The class loader
        // lets it find InfoData's CREATOR for the items inside each inner list.
        infoDataList = in.readArrayList(AnalysisTabData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tabInfos);
        dest.writeList(infoDataList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Tab header with a code and a title, plus four private attributes that also travel in the
     * parcel, for six values in all.
     */
    public static class TabInfo implements Parcelable {
        public String code;
        public String title;

        public TabInfo() {
        }


        /**
         * Leaves fieldSort at 0 and field, defaultValue and dataType null.
         */
        public TabInfo(String code, String title) {
            this.code = code;
            this.title = title;
        }

        /**
         * Must read in the same order writeToParcel writes: string, string, int, then three
         * strings.
         */
        protected TabInfo(Parcel in) {
            code = in.readString();
            title = in.readString();
            fieldSort = in.readInt();
            field = in.readString();
            defaultValue = in.readString();
            dataType = in.readString();
        }

        /**
         * The outer createTypedArrayList uses this to rebuild each TabInfo.
         */
        public static final Creator<TabInfo> CREATOR = new Creator<TabInfo>() {
            @Override
            public TabInfo createFromParcel(Parcel in) {
                return new TabInfo(in);
            }

            @Override
            public TabInfo[] newArray(int size) {
                return new TabInfo[size];
            }
        };

        private int fieldSort;
        private String field;
        private String defaultValue;
        private String dataType;

        public int getFieldSort() {
            return fieldSort;
        }

        public void setFieldSort(int fieldSort) {
            this.fieldSort = fieldSort;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(title);
            dest.writeInt(fieldSort);
            dest.writeString(field);
            dest.writeString(defaultValue);
            dest.writeString(dataType);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Rebuilds an AnalysisTabData through the protected Parcel constructor.
     */
    public static final Creator<AnalysisTabData> CREATOR = new Creator<AnalysisTabData>() {
        @Override
        public AnalysisTabData createFromParcel(Parcel in) {
            return new AnalysisTabData(in);
        }

        @Override
        public AnalysisTabData[] newArray(int size) {
            return new AnalysisTabData[size];
        }
    };
}
