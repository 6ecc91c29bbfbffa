/*
 * Wraps a district list kept in dataList and returned by getDistrictList as the stored list.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYDistrictListInfo implements Serializable
{
	private ArrayList<THYKeyValueBool> dataList;
	
	public ArrayList<THYKeyValueBool> getDistrictList()
	{
		return dataList;
	}
}
