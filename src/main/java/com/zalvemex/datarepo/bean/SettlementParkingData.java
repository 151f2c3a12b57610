/*
 * Bundles three chart lists into one Parcelable object: trend entries, pie entries and type-rate
 * entries. writeToParcel emits the three lists in a fixed order, and the Parcel constructor used
 * by CREATOR reads them back in that order, each with its element type's own CREATOR. The
 * accessors store and return the list references unchanged.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettlementParkingData implements Parcelable
{
	private List<TrendData> trendList;
	private List<PieData> pieList;
	private List<TypeRateData> typeRateList;

	public SettlementParkingData()
	{

	}

	/**
	 * Keeps the passed references as given; any of them may be null, and the parcel methods carry
	 * a null list through as null.
	 */
	public SettlementParkingData( List<TrendData> trendList, List<PieData> pieList, List<TypeRateData> typeRateList )
	{
		this.trendList = trendList;
		this.pieList = pieList;
		this.typeRateList = typeRateList;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The order is trend, pie, type-rate, and it must match the reads in the Parcel
		// constructor. A mismatch would make one element CREATOR parse another type's bytes.
		dest.writeTypedList( this.trendList );
		dest.writeTypedList( this.pieList );
		dest.writeTypedList( this.typeRateList );
	}

	protected SettlementParkingData( Parcel in )
	{
		this.trendList = in.createTypedArrayList( TrendData.CREATOR );
		this.pieList = in.createTypedArrayList( PieData.CREATOR );
		this.typeRateList = in.createTypedArrayList( TypeRateData.CREATOR );
	}

	public static final Creator<SettlementParkingData> CREATOR = new Creator<SettlementParkingData>()
	{
		@Override
		public SettlementParkingData createFromParcel( Parcel source )
		{
			return new SettlementParkingData( source );
		}

		@Override
		public SettlementParkingData[] newArray( int size )
		{
			return new SettlementParkingData[ size ];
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

	public List<PieData> getPieList()
	{
		return pieList;
	}

	public void setPieList( List<PieData> pieList )
	{
		this.pieList = pieList;
	}

	public List<TypeRateData> getTypeRateList()
	{
		return typeRateList;
	}

	public void setTypeRateList( List<TypeRateData> typeRateList )
	{
		this.typeRateList = typeRateList;
	}
}
