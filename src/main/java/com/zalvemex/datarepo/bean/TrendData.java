/*
 * Carries one trend series: a title and unit, trendValue, two float rates tRate and hRate,
 * maxValue and minValue, and its points as TrendLineChart.TrendChartData. It is Parcelable.
 * writeToParcel writes the eight fields in a fixed order, and the Parcel constructor used by
 * CREATOR reads them back in that same order, so the two methods must always change together. The
 * accessors read and write the fields directly with no checks.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvemex.datarepo.view.TrendLineChart;

import java.util.List;

public class TrendData implements Parcelable
{
	private String title;
	private String unit;
	private double trendValue;
	/**
	 * tRate and hRate are floats while the other numbers are doubles, so they go through
	 * writeFloat and readFloat. Changing their type means changing both parcel methods.
	 */
	private float tRate;
	private float hRate;
	private double maxValue;
	private double minValue;
	private List<TrendLineChart.TrendChartData> trendList;

	public TrendData()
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
		dest.writeString( this.title );
		dest.writeString( this.unit );
		dest.writeDouble( this.trendValue );
		dest.writeFloat( this.tRate );
		dest.writeFloat( this.hRate );
		dest.writeDouble( this.maxValue );
		dest.writeDouble( this.minValue );
		// The point list is written last. Its elements are parceled by TrendChartData's own
		// writeToParcel, and a null list round-trips as null.
		dest.writeTypedList( this.trendList );
	}

	protected TrendData( Parcel in )
	{
		this.title = in.readString();
		this.unit = in.readString();
		this.trendValue = in.readDouble();
		this.tRate = in.readFloat();
		this.hRate = in.readFloat();
		this.maxValue = in.readDouble();
		this.minValue = in.readDouble();
		this.trendList = in.createTypedArrayList( TrendLineChart.TrendChartData.CREATOR );
	}

	public static final Creator<TrendData> CREATOR = new Creator<TrendData>()
	{
		@Override
		public TrendData createFromParcel( Parcel source )
		{
			return new TrendData( source );
		}

		@Override
		public TrendData[] newArray( int size )
		{
			return new TrendData[ size ];
		}
	};

	public String getTitle()
	{
		return title;
	}

	public void setTitle( String title )
	{
		this.title = title;
	}

	public String getUnit()
	{
		return unit;
	}

	public void setUnit( String unit )
	{
		this.unit = unit;
	}

	public double getTrendValue()
	{
		return trendValue;
	}

	public void setTrendValue( double trendValue )
	{
		this.trendValue = trendValue;
	}

	public float gettRate()
	{
		return tRate;
	}

	public void settRate( float tRate )
	{
		this.tRate = tRate;
	}

	public float gethRate()
	{
		return hRate;
	}

	public void sethRate( float hRate )
	{
		this.hRate = hRate;
	}

	public List<TrendLineChart.TrendChartData> getTrendList()
	{
		return trendList;
	}

	public void setTrendList( List<TrendLineChart.TrendChartData> trendList )
	{
		this.trendList = trendList;
	}

	public double getMaxValue()
	{
		return maxValue;
	}

	public void setMaxValue( double maxValue )
	{
		this.maxValue = maxValue;
	}

	public double getMinValue()
	{
		return minValue;
	}

	public void setMinValue( double minValue )
	{
		this.minValue = minValue;
	}
}
