/*
 * One row of a type and rate breakdown: an int color, a description and a float percent. The three
 * fields are parceled as int, string and float in that order, and the Parcel constructor used by
 * CREATOR reads them in the same order.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeRateData implements Parcelable
{
	/**
	 * Written with writeInt and read with readInt, so the int's bits pass through the Parcel
	 * unchanged.
	 */
	private int color;
	private String desc;
	/**
	 * No range check applies; the percent is stored and parceled exactly as given.
	 */
	private float percent;

	public TypeRateData()
	{

	}

	public TypeRateData( int color, String desc, float percent )
	{
		this.color = color;
		this.desc = desc;
		this.percent = percent;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeInt( this.color );
		dest.writeString( this.desc );
		dest.writeFloat( this.percent );
	}

	protected TypeRateData( Parcel in )
	{
		this.color = in.readInt();
		this.desc = in.readString();
		this.percent = in.readFloat();
	}

	public static final Creator<TypeRateData> CREATOR = new Creator<TypeRateData>()
	{
		@Override
		public TypeRateData createFromParcel( Parcel source )
		{
			return new TypeRateData( source );
		}

		@Override
		public TypeRateData[] newArray( int size )
		{
			return new TypeRateData[ size ];
		}
	};

	public int getColor()
	{
		return color;
	}

	public void setColor( int color )
	{
		this.color = color;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc( String desc )
	{
		this.desc = desc;
	}

	public float getPercent()
	{
		return percent;
	}

	public void setPercent( float percent )
	{
		this.percent = percent;
	}
}
