/*
 * Request without parameters that calls the provider's getExpiredMiles and reports
 * GET_EXPIRED_MILES.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetExpiredMilesRequest extends BaseRequest {

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getExpiredMiles();
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_EXPIRED_MILES;
	}
}
