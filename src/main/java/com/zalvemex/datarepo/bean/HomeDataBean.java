/*
 * Models the home screen payload as one HomeData that holds six section objects, each a nested
 * Parcelable class with public fields and its own CREATOR. HomeData.writeToParcel hands each
 * section to Parcel.writeParcelable in a fixed order, and its Parcel constructor reads them back
 * with readParcelable in that same order, so every section is rebuilt through its own CREATOR.
 * MarketTransactionsInfo goes two levels deeper, carrying TodayList groups that each carry
 * MarktDataList rows as typed lists. Within each class, writeToParcel and the protected Parcel
 * constructor must stay in step field by field.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页数据
 */
public class HomeDataBean extends BaseBean<HomeDataBean.HomeData> {
    /**
     * 指标元素
     */
    public static class ListData {
        /**
         * Both fields are plain strings and nothing here parses them; ListData is the only nested
         * type in this file that does not implement Parcelable.
         */
        public String title;//默认指标名称
        public String value;//指标值
    }

    /**
     * The six section fields are public and unvalidated, and any of them may be null; HomeData
     * copies itself through a Parcel by delegating to each section's own Parcelable code.
     */
    public static class HomeData implements Parcelable {
        //入场车辆
        public IntelligentParking intelligentParking;
        //结算收入
        public SettlementRevenue settlementRevenue;
        //市场买卖
        public MarketTransactionsInfo marketTransactionsInfo;
        //门面出租
        public StorefrontLeaseInfo storefrontLeaseInfo;
        //肉类结算
        public MeatVendeesettInfo meatVendeesettInfo;
        //消防安全
        public FoodAndFireSafety foodAndFireSafety;

        /**
         * 停车收费
         */
        public static class SettlementRevenue implements Parcelable {
            public String date; //日期
            public String total; //当日结算/金额
            public String subTitle; //当年停车收入结算占比
            public String title; //停车收费
            public List<ListData> list; //默认展示指标数据

            /**
             * Leaves every field null so callers fill the public fields directly; the protected
             * Parcel constructor below is the only other way an instance is made.
             */
            public SettlementRevenue() {
            }

            /**
             * Reads the four strings in exactly the order writeToParcel writes them, date, total,
             * subTitle, title; reordering one side without the other puts each value into the
             * wrong field without any error.
             */
            protected SettlementRevenue(Parcel in) {
                date = in.readString();
                total = in.readString();
                subTitle = in.readString();
                title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(date);
                dest.writeString(total);
                dest.writeString(subTitle);
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor, so the
                // CONTENTS_FILE_DESCRIPTOR bit is never reported.
                return 0;
            }

            /**
             * Parcel finds this static CREATOR field by reflection when HomeData calls
             * readParcelable; newArray(size) returns an array of null slots, for example
             * newArray(3) gives three nulls for the caller to fill.
             */
            public static final Creator<SettlementRevenue> CREATOR = new Creator<SettlementRevenue>() {
                @Override
                public SettlementRevenue createFromParcel(Parcel in) {
                    return new SettlementRevenue(in);
                }

                @Override
                public SettlementRevenue[] newArray(int size) {
                    return new SettlementRevenue[size];
                }
            };
        }

        /**
         * 市场买卖
         */
        public static class MarketTransactionsInfo implements Parcelable {
            public String title; //市场买卖
            /**
             * Each TodayList groups rows under its own title, giving a two-level tree beneath this
             * section.
             */
            public List<TodayList> todayList; //今日 显示数据
            public List<ListData> list;

            public MarketTransactionsInfo() {
            }

            /**
             * Reads title, then todayList through createTypedArrayList with TodayList.CREATOR; the
             * list is prefixed by its element count, so two written entries come back as a new
             * two-element ArrayList, and a list written as null (count -1) comes back as null.
             */
            protected MarketTransactionsInfo(Parcel in) {
                title = in.readString();
                todayList = in.createTypedArrayList(TodayList.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                // writeTypedList writes the count and then each TodayList through its own
                // writeToParcel, which nests its row list the same way; for example 2 groups of 3
                // rows are written as a count of 2, then for each group its title, a count of 3
                // and three rows.
                dest.writeTypedList(todayList);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<MarketTransactionsInfo> CREATOR = new Creator<MarketTransactionsInfo>() {
                @Override
                public MarketTransactionsInfo createFromParcel(Parcel in) {
                    return new MarketTransactionsInfo(in);
                }

                @Override
                public MarketTransactionsInfo[] newArray(int size) {
                    return new MarketTransactionsInfo[size];
                }
            };

            /**
             * One titled group of MarktDataList rows inside MarketTransactionsInfo.todayList,
             * parceled as its title followed by a typed list.
             */
            public static class TodayList implements Parcelable {
                public String title; //今日
                public List<MarktDataList> list;

                public TodayList() {
                }

                protected TodayList(Parcel in) {
                    title = in.readString();
                    list = in.createTypedArrayList(MarktDataList.CREATOR);
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(title);
                    dest.writeTypedList(list);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<TodayList> CREATOR = new Creator<TodayList>() {
                    @Override
                    public TodayList createFromParcel(Parcel in) {
                        return new TodayList(in);
                    }

                    @Override
                    public TodayList[] newArray(int size) {
                        return new TodayList[size];
                    }
                };

                /**
                 * Mixes two primitive floats with two strings; unset floats hold 0.0 and unset
                 * strings hold null, and both travel through the Parcel as they are.
                 */
                public static class MarktDataList implements Parcelable {
                    public float rate;          //费率
                    public float todayProportion; //当天占比
                    public String name;       //蔬菜
                    public String todayNumber;   //数量/涨跌

                    public MarktDataList() {
                    }

                    /**
                     * Reads the two floats before the two strings, the order writeToParcel uses;
                     * readFloat and readString consume different amounts of data, so a swapped
                     * pair would misread every later field.
                     */
                    protected MarktDataList(Parcel in) {
                        rate = in.readFloat();
                        todayProportion = in.readFloat();
                        name = in.readString();
                        todayNumber = in.readString();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeFloat(rate);
                        dest.writeFloat(todayProportion);
                        dest.writeString(name);
                        dest.writeString(todayNumber);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Creator<MarktDataList> CREATOR = new Creator<MarktDataList>() {
                        @Override
                        public MarktDataList createFromParcel(Parcel in) {
                            return new MarktDataList(in);
                        }

                        @Override
                        public MarktDataList[] newArray(int size) {
                            return new MarktDataList[size];
                        }
                    };
                }
            }
        }

        /**
         * 门面出租
         */
        public static class StorefrontLeaseInfo implements Parcelable {
            public String total; //总门面: 100间
            public String subTitle; //门面出租率
            /**
             * A primitive float, so it is 0.0 rather than null when the value is absent.
             */
            public float rate; //百分值
            public String title; //门面出租
            public List<ListData> list; //默认展示指标数据

            public StorefrontLeaseInfo() {
            }

            /**
             * rate is read third, between subTitle and title, matching writeToParcel.
             */
            protected StorefrontLeaseInfo(Parcel in) {
                total = in.readString();
                subTitle = in.readString();
                rate = in.readFloat();
                title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(total);
                dest.writeString(subTitle);
                dest.writeFloat(rate);
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<StorefrontLeaseInfo> CREATOR = new Creator<StorefrontLeaseInfo>() {
                @Override
                public StorefrontLeaseInfo createFromParcel(Parcel in) {
                    return new StorefrontLeaseInfo(in);
                }

                @Override
                public StorefrontLeaseInfo[] newArray(int size) {
                    return new StorefrontLeaseInfo[size];
                }
            };
        }

        /**
         * 肉类结算
         */
        public static class MeatVendeesettInfo implements Parcelable {
            public String total; //当日结算
            public String subTitle; //当年肉类结算金额
            public String title; //肉类结算
            public List<ListData> list; //默认展示指标数据

            public MeatVendeesettInfo() {
            }

            /**
             * Reads total, subTitle, title in the order writeToParcel writes them.
             */
            protected MeatVendeesettInfo(Parcel in) {
                total = in.readString();
                subTitle = in.readString();
                title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(total);
                dest.writeString(subTitle);
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<MeatVendeesettInfo> CREATOR = new Creator<MeatVendeesettInfo>() {
                @Override
                public MeatVendeesettInfo createFromParcel(Parcel in) {
                    return new MeatVendeesettInfo(in);
                }

                @Override
                public MeatVendeesettInfo[] newArray(int size) {
                    return new MeatVendeesettInfo[size];
                }
            };
        }

        /**
         * 消防安全
         */
        public static class FoodAndFireSafety implements Parcelable {
            public String title; //消防安全
            public List<ListData> list; //默认展示指标数据

            public FoodAndFireSafety() {
            }

            /**
             * Reads back the single string that writeToParcel writes; any field added here needs
             * the matching write at the same position.
             */
            protected FoodAndFireSafety(Parcel in) {
                title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<FoodAndFireSafety> CREATOR = new Creator<FoodAndFireSafety>() {
                @Override
                public FoodAndFireSafety createFromParcel(Parcel in) {
                    return new FoodAndFireSafety(in);
                }

                @Override
                public FoodAndFireSafety[] newArray(int size) {
                    return new FoodAndFireSafety[size];
                }
            };
        }

        /**
         * 入场车辆
         */
        public static class IntelligentParking implements Parcelable {
            public String title; //智能停车场车辆进出数
            public List<ListData> list; //默认展示指标数据

            public IntelligentParking() {
            }

            /**
             * Reads back the single string that writeToParcel writes; any field added here needs
             * the matching write at the same position.
             */
            protected IntelligentParking(Parcel in) {
                title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<IntelligentParking> CREATOR = new Creator<IntelligentParking>() {
                @Override
                public IntelligentParking createFromParcel(Parcel in) {
                    return new IntelligentParking(in);
                }

                @Override
                public IntelligentParking[] newArray(int size) {
                    return new IntelligentParking[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the six sections in the order writeToParcel writes them; each readParcelable first
         * reads the class name that writeParcelable stored, resolves it with the given class
         * loader and calls that class's CREATOR. A section written as null comes back as null, so
         * a partly filled HomeData survives the round trip.
         */
        protected HomeData(Parcel in) {
            intelligentParking = in.readParcelable(IntelligentParking.class.getClassLoader());
            settlementRevenue = in.readParcelable(SettlementRevenue.class.getClassLoader());
            marketTransactionsInfo = in.readParcelable(MarketTransactionsInfo.class.getClassLoader());
            storefrontLeaseInfo = in.readParcelable(StorefrontLeaseInfo.class.getClassLoader());
            meatVendeesettInfo = in.readParcelable(MeatVendeesettInfo.class.getClassLoader());
            foodAndFireSafety = in.readParcelable(FoodAndFireSafety.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags are passed unchanged to each section; this order is the wire order the Parcel
            // constructor above depends on.
            dest.writeParcelable(intelligentParking, flags);
            dest.writeParcelable(settlementRevenue, flags);
            dest.writeParcelable(marketTransactionsInfo, flags);
            dest.writeParcelable(storefrontLeaseInfo, flags);
            dest.writeParcelable(meatVendeesettInfo, flags);
            dest.writeParcelable(foodAndFireSafety, flags);
        }

        /**
         * Leaves all six sections null.
         */
        public HomeData() {
        }

        /**
         * Entry point Android uses to rebuild a HomeData from a Parcel, including when one is
         * nested inside another Parcelable or a Bundle.
         */
        public static final Creator<HomeData> CREATOR = new Creator<HomeData>() {
            @Override
            public HomeData createFromParcel(Parcel in) {
                return new HomeData(in);
            }

            @Override
            public HomeData[] newArray(int size) {
                return new HomeData[size];
            }
        };
    }

}
