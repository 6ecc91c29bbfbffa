/*
 * Wraps a currency list, returned as the stored list itself.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCurrencyListInfo implements Serializable
{
	private ArrayList<THYCurrency> currencyList;
	
	public ArrayList<THYCurrency> getCurrencyList()
	{
		return currencyList;
	}
}
