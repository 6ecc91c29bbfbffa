/*
 * Pairs a tax code with its fare. The two currency getters always return null, and toString prints
 * both stored fields.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYDetail implements Serializable
{
	private String taxCode;
	private THYFare fare;
	
	public String getCurrencyCode()
	{
		return null;
	}
	
	public String getCurrencySign()
	{
		return null;
	}

	public THYFare getFare()
	{
		return fare;
	}
	
	public String getTaxCode()
	{
		return taxCode;
	}
	
	@Override
	public String toString()
	{
		return "THYDetail{" + "taxCode='" + taxCode + '\'' + ", fare=" + fare + '}';
	}
}
