/*
 * Holds a trend list and a ranking list together so both can be written to, and rebuilt from, one
 * Android Parcel. writeToParcel writes the two lists in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The getters and setters hand out
 * and store the list references as they are.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettlementData implements Parcelable
{
	private List<MarketRankingBean.MarketRankingData> rankingList;
	private List<TrendData> trendList;

	public SettlementData()
	{

	}

	/**
	 * Argument order is trend list first, then ranking list, which is the reverse of the field
	 * declarations.
	 */
	public SettlementData( List<TrendData> trendList, List<MarketRankingBean.MarketRankingData> rankingList )
	{
		this.trendList = trendList;
		this.rankingList = rankingList;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The trend list goes first because the Parcel constructor reads it first; swapping only
		// one side would decode each list with the other type's CREATOR. A null list is written as
		// length -1 and comes back null.
		dest.writeTypedList( this.trendList );
		dest.writeTypedList( this.rankingList );
	}

	protected SettlementData( Parcel in )
	{
		this.trendList = in.createTypedArrayList( TrendData.CREATOR );
		this.rankingList = in.createTypedArrayList( MarketRankingBean.MarketRankingData.CREATOR );
	}

	public static final Creator<SettlementData> CREATOR = new Creator<SettlementData>()
	{
		@Override
		public SettlementData createFromParcel( Parcel source )
		{
			return new SettlementData( source );
		}

		@Override
		public SettlementData[] newArray( int size )
		{
			return new SettlementData[ size ];
		}
	};

	public List<TrendData> getTrendList()
	{
		return trendList;
	}

	public void setTrendList( List<TrendData> trendList )
	{
		this.trendList = trendList;
	}

	public List<MarketRankingBean.MarketRankingData> getRankingList()
	{
		return rankingList;
	}

	public void setRankingList( List<MarketRankingBean.MarketRankingData> rankingList )
	{
		this.rankingList = rankingList;
	}
}
