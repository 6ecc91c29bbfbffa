/*
 * Extends a key-value pair with the currency's display sign.
 */
package com.weltatix.mobile.network.responses.model;

public class THYCurrency extends THYKeyValue
{
	private String currencySign;
	
	public String getCurrencySign()
	{
		return currencySign;
	}
}
