/*
 * Request without parameters: getCall asks the provider's getCites for all cities, and
 * getServiceMethod reports GET_ALL_CITIES, so nothing needs setting first.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetCities extends BaseRequest {

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getCites();
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_ALL_CITIES;
	}

}
