/*
 * Declares UpdateData, the type argument given to BaseBean here, which holds a release record in
 * public fields with no accessors. writeToParcel writes all nine fields in declaration order, and
 * the Parcel constructor used by CREATOR reads them back in that order.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateBean extends BaseBean<UpdateBean.UpdateData>
{
	public static class UpdateData implements Parcelable
	{
		public int id;

		/**
		 * 版本号
		 */
		public String versionName;

		/**
		 * 版本号
		 */
		public int versionCode;

		/**
		 * 版本说明
		 */
		public String describe;

		/**
		 * isForce is an int, not a boolean, and is parceled with writeInt; nothing here interprets
		 * its value.
		 */
		public int isForce;

		public int os;

		public String updateDate;

		public String updateBy;

		/**
		 * 下载地址
		 */
		public String download;

		public UpdateData()
		{

		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel( Parcel dest, int flags )
		{
			// Parcel data carries no field names. Adding a field therefore means inserting a write
			// here and a read at the same position in the Parcel constructor.
			dest.writeInt( this.id );
			dest.writeString( this.versionName );
			dest.writeInt( this.versionCode );
			dest.writeString( this.describe );
			dest.writeInt( this.isForce );
			dest.writeInt( this.os );
			dest.writeString( this.updateDate );
			dest.writeString( this.updateBy );
			dest.writeString( this.download );
		}

		protected UpdateData( Parcel in )
		{
			this.id = in.readInt();
			this.versionName = in.readString();
			this.versionCode = in.readInt();
			this.describe = in.readString();
			this.isForce = in.readInt();
			this.os = in.readInt();
			this.updateDate = in.readString();
			this.updateBy = in.readString();
			this.download = in.readString();
		}

		public static final Creator<UpdateData> CREATOR = new Creator<UpdateData>()
		{
			@Override
			public UpdateData createFromParcel( Parcel source )
			{
				return new UpdateData( source );
			}

			@Override
			public UpdateData[] newArray( int size )
			{
				return new UpdateData[ size ];
			}
		};
	}
}
