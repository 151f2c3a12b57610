/*
 * Declares VehicleTrendData, the type argument given to BaseBean here. It holds three groups named
 * LH, CG and JC, each with an int count and two floats suffixed Tb and Hb, plus a list of dated
 * TrendList rows that carry one count per group. Both classes are Parcelable: each writeToParcel
 * writes fields in a fixed order, and the matching Parcel constructor, reached through CREATOR,
 * reads them in that same order. The only constructor each class declares takes a Parcel. The
 * accessors read and write the fields directly.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VehicleTrendBean extends BaseBean<VehicleTrendBean.VehicleTrendData>
{
	public static class VehicleTrendData implements Parcelable
	{
		/**
		 * The field names start with uppercase letters, and the accessor names keep that casing.
		 * Renaming a field does not move its place in the Parcel; only its order in writeToParcel
		 * does.
		 */
		private int LHCarCount;
		private float LHCarTb;
		private float LHCarHb;
		private int CGCarCount;
		private float CGCarTb;
		private float CGCarHb;
		private int JCCarCount;
		private float JCCarTb;
		private float JCCarHb;
		/**
		 * Rows are TrendList entries, parceled one by one with TrendList's own writeToParcel and
		 * rebuilt with TrendList.CREATOR. A null list round-trips as null.
		 */
		private List<TrendList> trendsList;

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel( Parcel dest, int flags )
		{
			// The nine scalars go first, in group order LH, CG, JC, each as count, Tb, Hb, and the
			// list goes last. The Parcel constructor mirrors this exactly. An int and a float both
			// take four bytes, so a misordered pair would be decoded as wrong numbers rather than
			// fail.
			dest.writeInt( this.LHCarCount );
			dest.writeFloat( this.LHCarTb );
			dest.writeFloat( this.LHCarHb );
			dest.writeInt( this.CGCarCount );
			dest.writeFloat( this.CGCarTb );
			dest.writeFloat( this.CGCarHb );
			dest.writeInt( this.JCCarCount );
			dest.writeFloat( this.JCCarTb );
			dest.writeFloat( this.JCCarHb );
			dest.writeTypedList( this.trendsList );
		}

		/**
		 * Reads follow the same sequence as writeToParcel, so the list is read last because it was
		 * written last.
		 */
		protected VehicleTrendData( Parcel in )
		{
			this.LHCarCount = in.readInt();
			this.LHCarTb = in.readFloat();
			this.LHCarHb = in.readFloat();
			this.CGCarCount = in.readInt();
			this.CGCarTb = in.readFloat();
			this.CGCarHb = in.readFloat();
			this.JCCarCount = in.readInt();
			this.JCCarTb = in.readFloat();
			this.JCCarHb = in.readFloat();
			this.trendsList = in.createTypedArrayList( TrendList.CREATOR );
		}

		public static final Creator<VehicleTrendData> CREATOR = new Creator<VehicleTrendData>()
		{
			@Override
			public VehicleTrendData createFromParcel( Parcel source )
			{
				return new VehicleTrendData( source );
			}

			@Override
			public VehicleTrendData[] newArray( int size )
			{
				return new VehicleTrendData[ size ];
			}
		};

		public int getLHCarCount()
		{
			return LHCarCount;
		}

		public void setLHCarCount( int LHCarCount )
		{
			this.LHCarCount = LHCarCount;
		}

		public float getLHCarTb()
		{
			return LHCarTb;
		}

		public void setLHCarTb( float LHCarTb )
		{
			this.LHCarTb = LHCarTb;
		}

		public float getLHCarHb()
		{
			return LHCarHb;
		}

		public void setLHCarHb( float LHCarHb )
		{
			this.LHCarHb = LHCarHb;
		}

		public int getCGCarCount()
		{
			return CGCarCount;
		}

		public void setCGCarCount( int CGCarCount )
		{
			this.CGCarCount = CGCarCount;
		}

		public float getCGCarTb()
		{
			return CGCarTb;
		}

		public void setCGCarTb( float CGCarTb )
		{
			this.CGCarTb = CGCarTb;
		}

		public float getCGCarHb()
		{
			return CGCarHb;
		}

		public void setCGCarHb( float CGCarHb )
		{
			this.CGCarHb = CGCarHb;
		}

		public int getJCCarCount()
		{
			return JCCarCount;
		}

		public void setJCCarCount( int JCCarCount )
		{
			this.JCCarCount = JCCarCount;
		}

		public float getJCCarTb()
		{
			return JCCarTb;
		}

		public void setJCCarTb( float JCCarTb )
		{
			this.JCCarTb = JCCarTb;
		}

		public float getJCCarHb()
		{
			return JCCarHb;
		}

		public void setJCCarHb( float JCCarHb )
		{
			this.JCCarHb = JCCarHb;
		}

		public List<TrendList> getTrendsList()
		{
			return trendsList;
		}

		public void setTrendsList( List<TrendList> trendsList )
		{
			this.trendsList = trendsList;
		}

		/**
		 * One dated row of per-group counts. These count fields are separate from the outer
		 * class's fields of the same names and hold only this row's values.
		 */
		public static class TrendList implements Parcelable
		{
			private String date;
			private int LHCarCount;
			private int CGCarCount;
			private int JCCarCount;

			@Override
			public int describeContents()
			{
				return 0;
			}

			@Override
			public void writeToParcel( Parcel dest, int flags )
			{
				// The date string is written first, then the LH, CG and JC counts. The Parcel
				// constructor reads them in that order, and a null date comes back null.
				dest.writeString( this.date );
				dest.writeInt( this.LHCarCount );
				dest.writeInt( this.CGCarCount );
				dest.writeInt( this.JCCarCount );
			}

			protected TrendList( Parcel in )
			{
				this.date = in.readString();
				this.LHCarCount = in.readInt();
				this.CGCarCount = in.readInt();
				this.JCCarCount = in.readInt();
			}

			public static final Creator<TrendList> CREATOR = new Creator<TrendList>()
			{
				@Override
				public TrendList createFromParcel( Parcel source )
				{
					return new TrendList( source );
				}

				@Override
				public TrendList[] newArray( int size )
				{
					return new TrendList[ size ];
				}
			};

			public String getDate()
			{
				return date;
			}

			public void setDate( String date )
			{
				this.date = date;
			}

			public int getLHCarCount()
			{
				return LHCarCount;
			}

			public void setLHCarCount( int LHCarCount )
			{
				this.LHCarCount = LHCarCount;
			}

			public int getCGCarCount()
			{
				return CGCarCount;
			}

			public void setCGCarCount( int CGCarCount )
			{
				this.CGCarCount = CGCarCount;
			}

			public int getJCCarCount()
			{
				return JCCarCount;
			}

			public void setJCCarCount( int JCCarCount )
			{
				this.JCCarCount = JCCarCount;
			}
		}
	}
}
