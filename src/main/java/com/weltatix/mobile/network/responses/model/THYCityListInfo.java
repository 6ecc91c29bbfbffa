/*
 * Wraps address cities kept in dataList, which getAddressCityList exposes under a name other than
 * the field's.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCityListInfo implements Serializable
{
	private ArrayList<THYKeyValueCountry> dataList;
	
	public ArrayList<THYKeyValueCountry> getAddressCityList()
	{
		return dataList;
	}
}
