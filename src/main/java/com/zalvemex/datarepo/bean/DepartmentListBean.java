/*
 * Response whose payload is a list of department nodes. Each node can hold child nodes in subStr,
 * so the data forms a tree that is parceled recursively.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DepartmentListBean extends BaseBean<List<DepartmentListBean.DepartmentData>> {
    public static class DepartmentData implements Parcelable {
        public String name;
        public String pname;
        public String pid;
        public String id;
        public String ysid;
        /**
         * Child nodes of the same type; the no-arg constructor leaves this null.
         */
        public List<DepartmentData> subStr;

        public DepartmentData() {
        }

        protected DepartmentData(Parcel in) {
            name = in.readString();
            pname = in.readString();
            pid = in.readString();
            id = in.readString();
            ysid = in.readString();
            // createTypedArrayList recurses through CREATOR once per level of the tree. A null
            // list written by writeTypedList reads back as null.
            subStr = in.createTypedArrayList(CREATOR);
        }

        public static final Creator<DepartmentData> CREATOR = new Creator<DepartmentData>() {
            @Override
            public DepartmentData createFromParcel(Parcel in) {
                return new DepartmentData(in);
            }

            @Override
            public DepartmentData[] newArray(int size) {
                return new DepartmentData[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(pname);
            dest.writeString(pid);
            dest.writeString(id);
            dest.writeString(ysid);
            // Must stay last to match the read order in the Parcel constructor.
            dest.writeTypedList(subStr);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
