/*
 * Models the lease-control contract response. BaseBean wraps a GearContractData, which pairs one
 * LeaseContractData summary with a list of ContractRate groups. Each ContractRate holds a title
 * and a list of MarketRankingBean.MarketRankingData entries, so this bean depends on that type's
 * creator and parcel layout. All three classes implement Parcelable, and each writeToParcel writes
 * its fields in the order its protected Parcel constructor reads them. Plain getters and setters
 * give access to the private fields.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 租控-合同管理-数据模型
 */

public class GearContractBean extends BaseBean<GearContractBean.GearContractData> {

    public static class GearContractData implements Parcelable {

        /**
         * May be null. writeParcelable then records a null marker, and readParcelable returns null
         * on the way back.
         */
        private LeaseContractData contractInfoMap;
        private List<ContractRate> businessInfo;

        public GearContractData() {
        }

        protected GearContractData(Parcel in) {
            // readParcelable needs a class loader that can find LeaseContractData, because
            // writeParcelable stores the class name ahead of the fields. The summary is read
            // before the list to match writeToParcel.
            contractInfoMap = in.readParcelable(LeaseContractData.class.getClassLoader());
            businessInfo = in.createTypedArrayList(ContractRate.CREATOR);
        }

        public static final Creator<GearContractData> CREATOR = new Creator<GearContractData>() {
            @Override
            public GearContractData createFromParcel(Parcel in) {
                return new GearContractData(in);
            }

            @Override
            public GearContractData[] newArray(int size) {
                return new GearContractData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The summary is written first and the list second. Swapping these lines without
            // swapping the reads in the Parcel constructor would misread both values.
            dest.writeParcelable(contractInfoMap, flags);
            dest.writeTypedList(businessInfo);
        }

        public LeaseContractData getContractInfoMap() {
            return contractInfoMap;
        }

        public void setContractInfoMap(LeaseContractData contractInfoMap) {
            this.contractInfoMap = contractInfoMap;
        }

        public List<ContractRate> getBusinessInfo() {
            return businessInfo;
        }

        public void setBusinessInfo(List<ContractRate> businessInfo) {
            this.businessInfo = businessInfo;
        }

        public static class ContractRate implements Parcelable {
            public ContractRate() {
            }

            /**
             * Reads title and then list, matching writeToParcel. The list entries are rebuilt
             * through MarketRankingData.CREATOR, so they follow whatever layout that class writes.
             */
            protected ContractRate(Parcel in) {
                title = in.readString();
                list = in.createTypedArrayList(MarketRankingBean.MarketRankingData.CREATOR);
            }

            public static final Creator<ContractRate> CREATOR = new Creator<ContractRate>() {
                @Override
                public ContractRate createFromParcel(Parcel in) {
                    return new ContractRate(in);
                }

                @Override
                public ContractRate[] newArray(int size) {
                    return new ContractRate[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The title may be null; writeString accepts it and readString returns null for
                // it.
                dest.writeString(title);
                dest.writeTypedList(list);
            }

            /**
             * Declaring these fields after the Parcel methods has no effect on the parcel layout;
             * only the order of the calls in the constructor and in writeToParcel fixes it.
             */
            private String title;
            private List<MarketRankingBean.MarketRankingData> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<MarketRankingBean.MarketRankingData> getList() {
                return list;
            }

            public void setList(List<MarketRankingBean.MarketRankingData> list) {
                this.list = list;
            }
        }

        public static class LeaseContractData implements Parcelable {

            public LeaseContractData() {
            }

            /**
             * Reads three ints and then one double, in the same order writeToParcel writes them.
             * Reading the double as an int, or changing the order, would misalign every value.
             */
            protected LeaseContractData(Parcel in) {
                expireCount = in.readInt();
                newSignCount = in.readInt();
                nextMonthExpireCount = in.readInt();
                arrearageAmount = in.readDouble();
            }

            public static final Creator<LeaseContractData> CREATOR = new Creator<LeaseContractData>() {
                @Override
                public LeaseContractData createFromParcel(Parcel in) {
                    return new LeaseContractData(in);
                }

                @Override
                public LeaseContractData[] newArray(int size) {
                    return new LeaseContractData[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The three counts are all ints, so swapping two of them would raise no error.
                // Each count would simply land in the wrong field after unparceling.
                dest.writeInt(expireCount);
                dest.writeInt(newSignCount);
                dest.writeInt(nextMonthExpireCount);
                dest.writeDouble(arrearageAmount);
            }

            /**
             * With the no-arg constructor these counts start at 0 and arrearageAmount at 0.0 until
             * the setters are called.
             */
            private int expireCount;
            private int newSignCount;
            private int nextMonthExpireCount;
            private double arrearageAmount;

            public int getExpireCount() {
                return expireCount;
            }

            public void setExpireCount(int expireCount) {
                this.expireCount = expireCount;
            }

            public int getNewSignCount() {
                return newSignCount;
            }

            public void setNewSignCount(int newSignCount) {
                this.newSignCount = newSignCount;
            }

            public int getNextMonthExpireCount() {
                return nextMonthExpireCount;
            }

            public void setNextMonthExpireCount(int nextMonthExpireCount) {
                this.nextMonthExpireCount = nextMonthExpireCount;
            }

            public double getArrearageAmount() {
                return arrearageAmount;
            }

            public void setArrearageAmount(double arrearageAmount) {
                this.arrearageAmount = arrearageAmount;
            }
        }

    }
}
