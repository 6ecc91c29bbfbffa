/*
 * Serializable pair of a country code and a country name, with plain accessors.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A country: its code and its name.
 */
public class THYCountry implements Serializable
{
	private String code;
	private String name;

	public THYCountry()
	{
	}

	/**
	 * Takes name first and code second, so swapped arguments still compile but put each value in
	 * the other field.
	 */
	public THYCountry(String name, String code)
	{
		this.name = name;
		this.code = code;
	}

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
}
