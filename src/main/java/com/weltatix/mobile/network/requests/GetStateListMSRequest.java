/*
 * Fetches a state list for one country code through getStateListMS, passing only the code rather
 * than the object, and shares GET_STATE_LIST with GetStateListRequest.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetStateListMSRequest extends BaseRequest{
	private String countryCode;

	@Override
	public Call getCall(){
		return ServiceProvider.getProvider().getStateListMS(countryCode);
	}

	@Override
	public ServiceMethod getServiceMethod(){
		return ServiceMethod.GET_STATE_LIST;
	}

	public void setCountryCode(String countryCode){
		this.countryCode = countryCode;
	}
}
