/*
 * Request without parameters that calls the provider's getExpireMileLimit and reports
 * GET_EXPIRE_MILE_LIMIT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetExpireMileLimitRequest extends BaseRequest {


	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getExpireMileLimit();
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_EXPIRE_MILE_LIMIT;
	}


}
