package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Cities of a country's state for the Miles&Smiles address form.
 */
public class GetCityListMSRequest extends BaseRequest {
	private String countryCode;
	private String stateCode;

	@Override
	public Call getCall() {
		// Only the two codes are passed, as path values.
		return ServiceProvider.getProvider().getCityListMS(countryCode, stateCode);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		// Same method as GetCityListRequest.
		return ServiceMethod.GET_CITY_LIST;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
}
