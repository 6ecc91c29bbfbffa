/*
 * Carries a city guide, promotions and response status for a city; every value is read-only.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.responses.model.cityguidemodel.CityGuide;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCityPromosyonInfo implements Serializable
{
	private CityGuide cityGuide;
	private String messagelist;
	private ArrayList<THYPromotion> promotionList;
	/**
	 * statusCode and success are both kept as strings, so callers compare text rather than test a
	 * boolean.
	 */
	private String statusCode;
	private String success;

	public CityGuide getCityGuide()
	{
		return cityGuide;
	}

	public String getMessagelist()
	{
		return messagelist;
	}

	public ArrayList<THYPromotion> getPromotions()
	{
		return promotionList;
	}

	public String getStatusCode()
	{
		return statusCode;
	}

	public String getSuccess()
	{
		return success;
	}
}
