/*
 * Wraps a city list and hands out the stored list itself, not a copy.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCityInfo implements Serializable
{
	private ArrayList<THYCity> cityList;
	
	public ArrayList<THYCity> getCityList()
	{
		return cityList;
	}
}
