/*
 * Builds the payment preferences request, which has no fields of its own; getCall asks the
 * provider for getPaymentPreferences without passing this object.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetPaymentPreferencesRequest extends BaseRequest
{

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().getPaymentPreferences();
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.GET_PAYMENT_PREFERENCES;
	}
}
