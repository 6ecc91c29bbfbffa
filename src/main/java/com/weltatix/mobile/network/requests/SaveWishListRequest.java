/*
 * Holds a list of cities and sends it through the provider's saveWishList, tagged SAVE_WISHLIST.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYCity;

import java.util.List;

import retrofit2.Call;

public class SaveWishListRequest extends BaseRequest
{
	private List<THYCity> cityList;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().saveWishList(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SAVE_WISHLIST;
	}

	/**
	 * Stores the given list reference directly, so a null or empty list is kept as is.
	 */
	public void setCityList(List<THYCity> cityList)
	{
		this.cityList = cityList;
	}
}
