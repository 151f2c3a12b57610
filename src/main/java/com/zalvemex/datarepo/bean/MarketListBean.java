/*
 * Wraps a list of MarketListData entries in BaseBean; each entry keeps an int named isDefault, a
 * smallName and a marketId private behind getters and setters. The Parcel constructor reads the
 * int and two strings in the order writeToParcel writes them, and CREATOR rebuilds entries for
 * Parcel's typed-list and parcelable readers.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MarketListBean extends BaseBean<List<MarketListBean.MarketListData>> {

    public static class MarketListData implements Parcelable {
        private int isDefault;
        private String smallName;
        private String marketId;

        public MarketListData() {
        }

        /**
         * Order is the int first, then smallName, then marketId; an unset isDefault travels as 0.
         */
        protected MarketListData(Parcel in) {
            isDefault = in.readInt();
            smallName = in.readString();
            marketId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(isDefault);
            dest.writeString(smallName);
            dest.writeString(marketId);
        }

        public static final Creator<MarketListData> CREATOR = new Creator<MarketListData>() {
            @Override
            public MarketListData createFromParcel(Parcel in) {
                return new MarketListData(in);
            }

            @Override
            public MarketListData[] newArray(int size) {
                return new MarketListData[size];
            }
        };

        /**
         * Returns the raw int; nothing here maps it to a boolean.
         */
        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getSmallName() {
            return smallName;
        }

        public void setSmallName(String smallName) {
            this.smallName = smallName;
        }

        public String getMarketId() {
            return marketId;
        }

        public void setMarketId(String marketId) {
            this.marketId = marketId;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
