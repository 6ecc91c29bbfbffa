/*
 * Carries the country, language and currency combinations together with the full list of
 * languages, each exposed as the stored list.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYCountryLanguageCurrencyInfo implements Serializable
{
	private List<THYCountryLanguageCurrency> countryLanguageCurrencyList;
	private List<THYKeyValue> allLanguages;
	
	public List<THYCountryLanguageCurrency> getCountryLanguageCurrencyList()
	{
		return countryLanguageCurrencyList;
	}
	
	public List<THYKeyValue> getAllLanguages()
	{
		return allLanguages;
	}
	
}
