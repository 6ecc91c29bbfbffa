/*
 * Fetches the districts of one city: setCityCode must run before getCall, which passes the stored
 * code to the provider's getDistrictList, or null if none was set.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetDistrictListRequest extends BaseRequest {

	private String cityCode;

	public GetDistrictListRequest() {
	}

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getDistrictList(cityCode);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_DISTRICT_LIST;
	}


	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
