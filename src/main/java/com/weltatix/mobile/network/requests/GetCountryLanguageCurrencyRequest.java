/*
 * Request without parameters that calls the provider's getCountryLanguageCurrency and reports
 * GET_COUNTRY_LANGUAGE_CURRENCY, so it can be sent without any setup.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetCountryLanguageCurrencyRequest extends BaseRequest {


	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getCountryLanguageCurrency();
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_COUNTRY_LANGUAGE_CURRENCY;
	}
}
