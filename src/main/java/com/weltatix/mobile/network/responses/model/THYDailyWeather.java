/*
 * Holds one day's weather as display strings in Celsius and Fahrenheit, plus an integer weather
 * code and a description. It can travel as JSON through the Gson field names and inside Android
 * parcels, where writeToParcel and CREATOR must agree on field order. equals and hashCode use the
 * same ten fields, so two forecasts with identical values match in sets and maps. Every field has
 * a setter, so changing an instance after it is put in a hash-based collection changes its hash.
 */
package com.weltatix.mobile.network.responses.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class THYDailyWeather implements Parcelable, Serializable
{

	/**
	 * Each annotation repeats the field name, which keeps the JSON key fixed even if the field is
	 * renamed.
	 */
	@SerializedName("dayInShort")
	private String dayInShort;
	@SerializedName("displayDayName")
	private String displayDayName;
	@SerializedName("displayTempC")
	private String displayTempC;
	@SerializedName("displayTempF")
	private String displayTempF;
	@SerializedName("maxTempC")
	private String maxTempC;
	@SerializedName("maxTempF")
	private String maxTempF;
	@SerializedName("minTempC")
	private String minTempC;
	@SerializedName("minTempF")
	private String minTempF;
	/**
	 * This is the only int field, so it is the one value parcelled with writeInt and readInt.
	 */
	@SerializedName("weatherCode")
	private int weatherCode;
	@SerializedName("weatherDesc")
	private String weatherDesc;

	/**
	 * The argument order here differs from the field declaration order and defines the parcel
	 * layout that createFromParcel relies on.
	 */
	public THYDailyWeather(final String displayDayName, final String dayInShort, final String minTempC, final String maxTempC, final String minTempF,
						   final String maxTempF, final String weatherDesc, final int weatherCode, final String displayTempC, final String displayTempF)
	{
		this.displayDayName = displayDayName;
		this.dayInShort = dayInShort;
		this.minTempC = minTempC;
		this.maxTempC = maxTempC;
		this.minTempF = minTempF;
		this.maxTempF = maxTempF;
		this.weatherDesc = weatherDesc;
		this.weatherCode = weatherCode;
		this.displayTempC = displayTempC;
		this.displayTempF = displayTempF;
	}


	/**
	 * Writes the ten values in constructor-argument order. Any added field must be written here
	 * and read in createFromParcel at the same position, or every later value shifts.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeString(displayDayName);
		parcel.writeString(dayInShort);
		parcel.writeString(minTempC);
		parcel.writeString(maxTempC);
		parcel.writeString(minTempF);
		parcel.writeString(maxTempF);
		parcel.writeString(weatherDesc);
		parcel.writeInt(weatherCode);
		parcel.writeString(displayTempC);
		parcel.writeString(displayTempF);
	}

	/**
	 * Folds each field that equals compares into the result with the usual multiply-by-31 step, a
	 * null string counting as 0, and int overflow simply wraps. For example, with every string
	 * null and weatherCode 5, the result is 0 until the code step gives 5, then 155, then 4805.
	 */
	@Override
	public int hashCode()
	{
		int result = (displayDayName != null ? displayDayName.hashCode() : 0);
		result = 31 * result + (dayInShort != null ? dayInShort.hashCode() : 0);
		result = 31 * result + (minTempC != null ? minTempC.hashCode() : 0);
		result = 31 * result + (maxTempC != null ? maxTempC.hashCode() : 0);
		result = 31 * result + (minTempF != null ? minTempF.hashCode() : 0);
		result = 31 * result + (maxTempF != null ? maxTempF.hashCode() : 0);
		result = 31 * result + (weatherDesc != null ? weatherDesc.hashCode() : 0);
		result = 31 * result + weatherCode;
		result = 31 * result + (displayTempC != null ? displayTempC.hashCode() : 0);
		result = 31 * result + (displayTempF != null ? displayTempF.hashCode() : 0);
		return result;
	}

	/**
	 * Checks identity first, then exact class, so a subclass instance never equals this one. It
	 * compares the int code first because that is cheapest, then each string null-safely, where
	 * two nulls count as equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}

		if(obj == null || getClass() != obj.getClass())
		{
			return false;
		}

		THYDailyWeather that = (THYDailyWeather) obj;

		if(weatherCode != that.weatherCode)
		{
			return false;
		}
		if(dayInShort != null ? !dayInShort.equals(that.dayInShort) : that.dayInShort != null)
		{
			return false;
		}
		if(displayDayName != null ? !displayDayName.equals(that.displayDayName) : that.displayDayName != null)
		{
			return false;
		}
		if(displayTempC != null ? !displayTempC.equals(that.displayTempC) : that.displayTempC != null)
		{
			return false;
		}
		if(displayTempF != null ? !displayTempF.equals(that.displayTempF) : that.displayTempF != null)
		{
			return false;
		}
		if(maxTempC != null ? !maxTempC.equals(that.maxTempC) : that.maxTempC != null)
		{
			return false;
		}
		if(maxTempF != null ? !maxTempF.equals(that.maxTempF) : that.maxTempF != null)
		{
			return false;
		}
		if(minTempC != null ? !minTempC.equals(that.minTempC) : that.minTempC != null)
		{
			return false;
		}
		if(minTempF != null ? !minTempF.equals(that.minTempF) : that.minTempF != null)
		{
			return false;
		}
		// The double negation returns true when both descriptions are null or when they are equal.
		return !(weatherDesc != null ? !weatherDesc.equals(that.weatherDesc) : that.weatherDesc != null);

	}

	public String getDayInShort()
	{
		return dayInShort;
	}

	public void setDayInShort(String dayInShort)
	{
		this.dayInShort = dayInShort;
	}

	public String getDisplayDayName()
	{
		return displayDayName;
	}

	public void setDisplayDayName(String displayDayName)
	{
		this.displayDayName = displayDayName;
	}

	public String getDisplayTempC()
	{
		return displayTempC;
	}

	public void setDisplayTempC(String displayTempC)
	{
		this.displayTempC = displayTempC;
	}

	public String getDisplayTempF()
	{
		return displayTempF;
	}

	public void setDisplayTempF(String displayTempF)
	{
		this.displayTempF = displayTempF;
	}

	public String getMaxTempC()
	{
		return maxTempC;
	}

	public void setMaxTempC(String maxTempC)
	{
		this.maxTempC = maxTempC;
	}

	public String getMaxTempF()
	{
		return maxTempF;
	}

	public void setMaxTempF(String maxTempF)
	{
		this.maxTempF = maxTempF;
	}

	public String getMinTempC()
	{
		return minTempC;
	}

	public void setMinTempC(String minTempC)
	{
		this.minTempC = minTempC;
	}

	public String getMinTempF()
	{
		return minTempF;
	}

	public void setMinTempF(String minTempF)
	{
		this.minTempF = minTempF;
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public int getWeatherCode()
	{
		return weatherCode;
	}

	public void setWeatherCode(int weatherCode)
	{
		this.weatherCode = weatherCode;
	}

	public String getWeatherDesc()
	{
		return weatherDesc;
	}

	public void setWeatherDesc(String weatherDesc)
	{
		this.weatherDesc = weatherDesc;
	}

	/**
	 * Android looks up this public static field by the name CREATOR to rebuild instances from a
	 * parcel.
	 */
	public static final Parcelable.Creator<THYDailyWeather> CREATOR = new Parcelable.Creator<THYDailyWeather>()
	{
		@Override
		public THYDailyWeather createFromParcel(Parcel parcel)
		{
			// Java evaluates arguments left to right, so the reads happen in the same order
			// writeToParcel wrote the values.
			return new THYDailyWeather(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
					parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString());
		}

		@Override
		public THYDailyWeather[] newArray(int size)
		{
			return new THYDailyWeather[size];
		}
	};
}
