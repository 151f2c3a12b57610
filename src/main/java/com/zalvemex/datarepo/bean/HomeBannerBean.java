/*
 * Models the home banner response, where BaseBean wraps a list of BannerData. Each BannerData
 * holds three strings, which are parceled in the order src, desc, link.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeBannerBean extends BaseBean<List<HomeBannerBean.BannerData>> {

    public static class BannerData implements Parcelable {

        public String src;
        public String desc;
        public String link;

        /**
         * This is the only constructor and it takes a Parcel. It reads src, desc and link in the
         * order writeToParcel writes them, and a null string comes back as null.
         */
        protected BannerData(Parcel in) {
            src = in.readString();
            desc = in.readString();
            link = in.readString();
        }

        public static final Creator<BannerData> CREATOR = new Creator<BannerData>() {
            @Override
            public BannerData createFromParcel(Parcel in) {
                return new BannerData(in);
            }

            @Override
            public BannerData[] newArray(int size) {
                return new BannerData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(src);
            dest.writeString(desc);
            dest.writeString(link);
        }
    }
}
