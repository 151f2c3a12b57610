/*
 * Holds a rate table built on the client: horizontal titles, a list of GearRateData rows, and the
 * contract summary type reused from GearContractBean. Unlike the response beans it does not extend
 * BaseBean, and it has a full-argument constructor that takes all three parts. Each GearRateData
 * row pairs a PieData list with a TypeRateData list. The outer class parcels the titles, then the
 * rows, then the summary. Each row parcels its pie list and then its content list.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GearLeaseRateData implements Parcelable {

    // 构造函数
    public GearLeaseRateData(List<String> rateTitles,
                             List<GearRateData> rateLists,
                             GearContractBean.GearContractData.LeaseContractData contractInfoMap) {
        // The constructor stores the caller's list references as they are, so later changes to
        // those lists are visible through this object.
        this.rateTitles = rateTitles;
        this.rateLists = rateLists;
        this.contractInfoMap = contractInfoMap;
    }

    public GearLeaseRateData() {
    }

    protected GearLeaseRateData(Parcel in) {
        // createStringArrayList pairs with writeStringList. The three reads follow the write order
        // in writeToParcel: titles, rows, summary.
        rateTitles = in.createStringArrayList();
        rateLists = in.createTypedArrayList(GearRateData.CREATOR);
        // A class loader is passed because writeParcelable stores the summary's class name, which
        // must be resolved before its fields can be read.
        contractInfoMap = in.readParcelable(GearContractBean.GearContractData.LeaseContractData.class.getClassLoader());
    }

    public static final Creator<GearLeaseRateData> CREATOR = new Creator<GearLeaseRateData>() {
        @Override
        public GearLeaseRateData createFromParcel(Parcel in) {
            return new GearLeaseRateData(in);
        }

        @Override
        public GearLeaseRateData[] newArray(int size) {
            return new GearLeaseRateData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(rateTitles);
        dest.writeTypedList(rateLists);
        // The summary is written last, after both lists. A null summary is written as null and
        // read back as null.
        dest.writeParcelable(contractInfoMap, flags);
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // 横向标题
    private List<String> rateTitles;
    // 横向内容
    private List<GearRateData> rateLists;
    // 租控-排行榜-租金率-合同信息
    private GearContractBean.GearContractData.LeaseContractData contractInfoMap;

    public List<String> getRateTitles() {
        return rateTitles;
    }

    public void setRateTitles(List<String> rateTitles) {
        this.rateTitles = rateTitles;
    }

    public List<GearRateData> getRateLists() {
        return rateLists;
    }

    public void setRateLists(List<GearRateData> rateLists) {
        this.rateLists = rateLists;
    }

    public GearContractBean.GearContractData.LeaseContractData getContractInfoMap() {
        return contractInfoMap;
    }

    public void setContractInfoMap(GearContractBean.GearContractData.LeaseContractData contractInfoMap) {
        this.contractInfoMap = contractInfoMap;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // 饼图和内容
    public static class GearRateData implements Parcelable {
        // 饼图
        private List<PieData> pieList;
        // 内容
        private List<TypeRateData> typeRateList;

        // 构造函数
        public GearRateData(List<PieData> pieList, List<TypeRateData> typeRateList) {
            // GearRateData has only this constructor and the Parcel one, so every instance starts
            // with both lists supplied by the caller or read from a parcel.
            this.pieList = pieList;
            this.typeRateList = typeRateList;
        }

        protected GearRateData(Parcel in) {
            // The pie list is read before the content list, mirroring writeToParcel. Each list
            // relies on the CREATOR of its own element type.
            pieList = in.createTypedArrayList(PieData.CREATOR);
            typeRateList = in.createTypedArrayList(TypeRateData.CREATOR);
        }

        public static final Creator<GearRateData> CREATOR = new Creator<GearRateData>() {
            @Override
            public GearRateData createFromParcel(Parcel in) {
                return new GearRateData(in);
            }

            @Override
            public GearRateData[] newArray(int size) {
                return new GearRateData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The pie list must be written first, because the Parcel constructor reads it first.
            dest.writeTypedList(pieList);
            dest.writeTypedList(typeRateList);
        }

        public List<PieData> getPieList() {
            return pieList;
        }

        public void setPieList(List<PieData> pieList) {
            this.pieList = pieList;
        }

        public List<TypeRateData> getTypeRateList() {
            return typeRateList;
        }

        public void setTypeRateList(List<TypeRateData> typeRateList) {
            this.typeRateList = typeRateList;
        }
    }
}
