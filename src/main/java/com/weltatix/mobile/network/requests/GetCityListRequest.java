/*
 * Fetches the cities of one country: setCountryCode should run before getCall, which passes the
 * stored code to the provider's getCityList, or null if no code was set.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetCityListRequest extends BaseRequest {


	private String countryCode;

	public GetCityListRequest() {
	}


	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getCityList(countryCode);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_CITY_LIST;
	}


	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
