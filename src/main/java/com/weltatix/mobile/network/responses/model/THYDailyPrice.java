/*
 * Holds one day's price, built from a date and an active flag; price, currency, rate and the
 * cheapest-day flag are read-only. The day and month labels all go through one lazily built
 * Calendar.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.DateUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class THYDailyPrice implements Serializable
{
	private Date date;
	private Calendar calendar;
	private THYFare price;
	private String currency;
	private double rate;
	private boolean cheapestDay = false;
	private boolean isActive;

	public THYDailyPrice(Date date, boolean isActive)
	{
		this.date = date;

		this.isActive = isActive;
	}

	/**
	 * Builds the Calendar once from date, passes it through DateUtil.setToMidnight and caches it.
	 * date must be non-null by the first call, and callers receive the cached instance, so
	 * changing it changes later labels.
	 */
	public Calendar getCalendar()
	{
		if(calendar == null)
		{
			calendar = Calendar.getInstance();

			calendar.setTime(date);
			DateUtil.setToMidnight(calendar);
		}

		return calendar;
	}

	public String getCurrency()
	{
		return currency;
	}

	public Date getDate()
	{
		return date;
	}

	public String getDay()
	{
		return DateUtil.getDay(getCalendar());
	}

	public String getDayShort()
	{
		return DateUtil.getDayShort(getCalendar());
	}

	public String getMonthShort()
	{
		return DateUtil.getMonthShort(getCalendar());
	}

	public THYFare getPrice()
	{
		return price;
	}

	public double getRate()
	{
		return rate;
	}

	public boolean isActive()
	{
		return isActive;
	}

	public void setActive(boolean active)
	{
		isActive = active;
	}

	public boolean isCheapestDay()
	{
		return cheapestDay;
	}
}
