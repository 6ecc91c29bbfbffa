/*
 * Sends the statusMil string as the only argument to the provider's getConvertMiles; set it with
 * setStatusMil before getCall, because an unset value goes through as null.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetConvertMilesRequest extends BaseRequest {

	private String statusMil;

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getConvertMiles(statusMil);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_CONVERT_MILES;
	}

	public void setStatusMil(String statusMil) {
		this.statusMil = statusMil;
	}
}
