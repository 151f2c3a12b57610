/*
 * Defines SettlementTrendData, the type argument given to BaseBean here. It holds a trend list of
 * MarketTrendData and a fee list of MarketRankingData. The nested class is Parcelable:
 * writeToParcel writes the trend list and then the fee list, and the Parcel constructor reached
 * through CREATOR reads them back in the same order.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettlementTrendBean extends BaseBean<SettlementTrendBean.SettlementTrendData>
{
	public static class SettlementTrendData implements Parcelable
	{
		private List<MarketTrendBean.MarketTrendData> trendList;
		/**
		 * The fee list reuses the ranking element type, so its entries are parceled and rebuilt by
		 * MarketRankingData's CREATOR.
		 */
		private List<MarketRankingBean.MarketRankingData> feeList;

		public SettlementTrendData()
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
			// Write order must match the reads in the Parcel constructor. A null list is written
			// as length -1 and read back as null.
			dest.writeTypedList( this.trendList );
			dest.writeTypedList( this.feeList );
		}

		protected SettlementTrendData( Parcel in )
		{
			this.trendList = in.createTypedArrayList( MarketTrendBean.MarketTrendData.CREATOR );
			this.feeList = in.createTypedArrayList( MarketRankingBean.MarketRankingData.CREATOR );
		}

		public static final Creator<SettlementTrendData> CREATOR = new Creator<SettlementTrendData>()
		{
			@Override
			public SettlementTrendData createFromParcel( Parcel source )
			{
				return new SettlementTrendData( source );
			}

			@Override
			public SettlementTrendData[] newArray( int size )
			{
				return new SettlementTrendData[ size ];
			}
		};

		public List<MarketTrendBean.MarketTrendData> getTrendList()
		{
			return trendList;
		}

		public void setTrendList( List<MarketTrendBean.MarketTrendData> trendList )
		{
			this.trendList = trendList;
		}

		public List<MarketRankingBean.MarketRankingData> getFeeList()
		{
			return feeList;
		}

		public void setFeeList( List<MarketRankingBean.MarketRankingData> feeList )
		{
			this.feeList = feeList;
		}
	}

}
