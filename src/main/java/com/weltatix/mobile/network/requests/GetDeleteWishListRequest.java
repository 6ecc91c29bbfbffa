/*
 * Removes one wishlist entry: setWishingCityId stores the id, and getCall passes this object to
 * the provider's getDeleteWishList under DELETE_WISHLIST.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetDeleteWishListRequest extends BaseRequest {
	private String wishingCityId;

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getDeleteWishList(this);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.DELETE_WISHLIST;
	}


	public void setWishingCityId(String wishingCityId) {
		this.wishingCityId = wishingCityId;
	}
}
