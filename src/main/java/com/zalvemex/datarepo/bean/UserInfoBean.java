/*
 * Declares UserInfo, the type argument given to BaseBean here. It describes an account through
 * seven String fields, an admin flag, many Object-typed fields and a role list. Only eight fields
 * pass through the Parcel: writeToParcel writes the seven String fields and the admin flag in a
 * fixed order, and the Parcel constructor used by CREATOR reads them back in that same order. No
 * Object field and not roleList is written, so an instance rebuilt from a Parcel holds null in all
 * of them. The accessors read and write the fields directly.
 */
package com.zalvemex.datarepo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserInfoBean extends BaseBean<UserInfoBean.UserInfo>
{
	public static class UserInfo implements Parcelable
	{

		/**
		 * Declared as Object, so an assigned value of any type is held without conversion. None of
		 * the Object fields is written to the Parcel.
		 */
		private Object empNameEn;
		private Object officeName;
		private Object freezeDate;


		private String loginCode;
		private String mobile;
		private Object officeCode;
		/**
		 * The only non-String field that is parceled; it is carried as a single byte.
		 */
		private boolean admin;
		private String mgrType;
		private Object avatar;



		private Object freezeCause;
		private String marketId;
		private Object empStatus;
		private Object empName;
		private Object postName;
		private Object postCode;

		private String id;


		private Object userType;
		private Object refName;
		private Object refCode;

		private Object email;
		private Object remarks;
		private String username;

		private String status;

		/**
		 * The wildcard element type lets callers read elements only as Object. The list is not
		 * parceled, so it is null after unparceling.
		 */
		private List<?> roleList;

		public UserInfo()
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
			// The eight writes must stay in step with the eight reads in the Parcel constructor.
			// Adding a field on one side only would shift every later read.
			dest.writeString( this.loginCode );
			dest.writeString( this.mobile );
			// The flag is stored as a byte, with true as 1 and false as 0.
			dest.writeByte( this.admin ? ( byte ) 1 : ( byte ) 0 );
			dest.writeString( this.mgrType );
			dest.writeString( this.marketId );
			dest.writeString( this.id );
			dest.writeString( this.username );
			dest.writeString( this.status );
		}

		protected UserInfo( Parcel in )
		{
			this.loginCode = in.readString();
			this.mobile = in.readString();
			// Any nonzero byte reads as true, so a parcel written with 1 comes back true and one
			// written with 0 comes back false.
			this.admin = in.readByte() != 0;
			this.mgrType = in.readString();
			this.marketId = in.readString();
			this.id = in.readString();
			this.username = in.readString();
			this.status = in.readString();
		}

		public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>()
		{
			@Override
			public UserInfo createFromParcel( Parcel source )
			{
				return new UserInfo( source );
			}

			@Override
			public UserInfo[] newArray( int size )
			{
				return new UserInfo[ size ];
			}
		};

		/**
		 * The getters and setters for the Object fields pass values through unchanged. A value set
		 * this way lives only in memory and does not survive writeToParcel.
		 */
		public Object getEmpNameEn()
		{
			return empNameEn;
		}

		public void setEmpNameEn( Object empNameEn )
		{
			this.empNameEn = empNameEn;
		}

		public Object getOfficeName()
		{
			return officeName;
		}

		public void setOfficeName( Object officeName )
		{
			this.officeName = officeName;
		}

		public Object getFreezeDate()
		{
			return freezeDate;
		}

		public void setFreezeDate( Object freezeDate )
		{
			this.freezeDate = freezeDate;
		}

		public String getLoginCode()
		{
			return loginCode;
		}

		public void setLoginCode( String loginCode )
		{
			this.loginCode = loginCode;
		}

		public String getMobile()
		{
			return mobile;
		}

		public void setMobile( String mobile )
		{
			this.mobile = mobile;
		}

		public Object getOfficeCode()
		{
			return officeCode;
		}

		public void setOfficeCode( Object officeCode )
		{
			this.officeCode = officeCode;
		}

		public boolean isAdmin()
		{
			return admin;
		}

		public void setAdmin( boolean admin )
		{
			this.admin = admin;
		}

		public String getMgrType()
		{
			return mgrType;
		}

		public void setMgrType( String mgrType )
		{
			this.mgrType = mgrType;
		}

		public Object getAvatar()
		{
			return avatar;
		}

		public void setAvatar( Object avatar )
		{
			this.avatar = avatar;
		}

		public Object getFreezeCause()
		{
			return freezeCause;
		}

		public void setFreezeCause( Object freezeCause )
		{
			this.freezeCause = freezeCause;
		}

		public String getMarketId()
		{
			return marketId;
		}

		public void setMarketId( String marketId )
		{
			this.marketId = marketId;
		}

		public Object getEmpStatus()
		{
			return empStatus;
		}

		public void setEmpStatus( Object empStatus )
		{
			this.empStatus = empStatus;
		}

		public Object getEmpName()
		{
			return empName;
		}

		public void setEmpName( Object empName )
		{
			this.empName = empName;
		}

		public Object getPostName()
		{
			return postName;
		}

		public void setPostName( Object postName )
		{
			this.postName = postName;
		}

		public Object getPostCode()
		{
			return postCode;
		}

		public void setPostCode( Object postCode )
		{
			this.postCode = postCode;
		}

		public String getId()
		{
			return id;
		}

		public void setId( String id )
		{
			this.id = id;
		}



		public Object getUserType()
		{
			return userType;
		}

		public void setUserType( Object userType )
		{
			this.userType = userType;
		}

		public Object getRefName()
		{
			return refName;
		}

		public void setRefName( Object refName )
		{
			this.refName = refName;
		}

		public Object getRefCode()
		{
			return refCode;
		}

		public void setRefCode( Object refCode )
		{
			this.refCode = refCode;
		}


		public Object getEmail()
		{
			return email;
		}

		public void setEmail( Object email )
		{
			this.email = email;
		}

		public Object getRemarks()
		{
			return remarks;
		}

		public void setRemarks( Object remarks )
		{
			this.remarks = remarks;
		}

		public String getUsername()
		{
			return username;
		}

		public void setUsername( String username )
		{
			this.username = username;
		}

		public String getStatus()
		{
			return status;
		}

		public void setStatus( String status )
		{
			this.status = status;
		}

		/**
		 * Returns the stored reference itself, so changes the caller makes to the list alter this
		 * object's list.
		 */
		public List<?> getRoleList()
		{
			return roleList;
		}

		public void setRoleList( List<?> roleList )
		{
			this.roleList = roleList;
		}
	}
}
