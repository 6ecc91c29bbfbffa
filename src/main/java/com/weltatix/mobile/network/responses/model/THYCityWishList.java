/*
 * Adds three string fields to THYCity for a wish-list entry: creation date, image and wishing-city
 * id.
 */
package com.weltatix.mobile.network.responses.model;

public class THYCityWishList extends THYCity
{
	private String createDate;
	private String image;
	private String wishingCityId;

	public String getCreateDate()
	{
		return createDate;
	}

	public String getImage()
	{
		return image;
	}

	public String getWishingCityId()
	{
		return wishingCityId;
	}
}
