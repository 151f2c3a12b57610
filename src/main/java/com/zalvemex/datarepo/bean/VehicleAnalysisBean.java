/*
 * Declares VehicleAnalysisData, one count paired with a vehicle type name. The enclosing class
 * passes a List of these rows as BaseBean's type argument. The count and then the name are
 * parceled in that order, and the Parcel constructor used by CREATOR reads them back in the same
 * order.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VehicleAnalysisBean extends BaseBean<List<VehicleAnalysisBean.VehicleAnalysisData>>
{
	public static class VehicleAnalysisData implements Parcelable
	{
		/**
		 * Stored and parceled as a 32-bit int, with no range check on the value.
		 */
		private int count;
		private String vehicleTypeName;

		public VehicleAnalysisData()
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
			dest.writeInt( this.count );
			dest.writeString( this.vehicleTypeName );
		}

		protected VehicleAnalysisData( Parcel in )
		{
			this.count = in.readInt();
			this.vehicleTypeName = in.readString();
		}

		public static final Creator<VehicleAnalysisData> CREATOR = new Creator<VehicleAnalysisData>()
		{
			@Override
			public VehicleAnalysisData createFromParcel( Parcel source )
			{
				return new VehicleAnalysisData( source );
			}

			@Override
			public VehicleAnalysisData[] newArray( int size )
			{
				return new VehicleAnalysisData[ size ];
			}
		};

		public int getCount()
		{
			return count;
		}

		public void setCount( int count )
		{
			this.count = count;
		}

		public String getVehicleTypeName()
		{
			return vehicleTypeName;
		}

		public void setVehicleTypeName( String vehicleTypeName )
		{
			this.vehicleTypeName = vehicleTypeName;
		}
	}
}
