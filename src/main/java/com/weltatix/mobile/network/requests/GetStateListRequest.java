/*
 * Fetches a state list for the country code stored by setCountryCode, passing only that string to
 * getStateList under GET_STATE_LIST.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetStateListRequest extends BaseRequest{
	private String countryCode;

	@Override
	public Call getCall(){
		return ServiceProvider.getProvider().getStateList(countryCode);
	}

	@Override
	public ServiceMethod getServiceMethod(){
		return ServiceMethod.GET_STATE_LIST;
	}

	public void setCountryCode(String countryCode){
		this.countryCode = countryCode;
	}

	/**
	 * Overrides the base duration with 5 for this request.
	 */
	@Override
	public float successFulRequestDuration(){
		return 5;
	}
}
