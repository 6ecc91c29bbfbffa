/*
 * Requests a country list, either with or without a currency, and reports GET_SOFORT_COUNTRY as
 * its service method.
 */
package com.weltatix.mobile.network.requests;

import android.text.TextUtils;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetSofortCountryRequest extends BaseRequest {
	private String currency;

	@Override
	public Call getCall(){
		// TextUtils.isEmpty is true for both null and "", so an unset or empty currency uses the
		// no-argument getCountryList, while any other value, for example "EUR", uses the overload
		// that takes it.
		if(TextUtils.isEmpty(currency)){
			return ServiceProvider.getProvider().getCountryList();
		}else{
			return ServiceProvider.getProvider().getCountryList(currency);
		}
	}

	@Override
	public ServiceMethod getServiceMethod(){
		return ServiceMethod.GET_SOFORT_COUNTRY;
	}

	public void setCurrency(String currency){
		this.currency = currency;
	}
}
