package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A city: its code, its name and its country. getCityCode, getCityName and getCountryName read
 * the same fields.
 */
public class THYCity implements Serializable
{
	private String code;
	private String name;
	private String originalName;
	private THYCountry country;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * The name as sent, before any translation.
	 */
	public String getOriginalName()
	{
		return originalName;
	}

	public THYCountry getCountry()
	{
		return country;
	}

	public void setCountry(THYCountry country)
	{
		this.country = country;
	}

	public String getCityCode()
	{
		return code;
	}

	public String getCityName()
	{
		return name;
	}

	/**
	 * Null when the city has no country.
	 */
	public String getCountryName()
	{
		return country == null ? null : country.getName();
	}
}
