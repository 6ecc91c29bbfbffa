/*
 * Requests the currency list in one of two forms, and the constructor used decides which provider
 * endpoint getCall reaches.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetCurrencyListRequest extends BaseRequest {
	public boolean includeIrr;
	public String currentCurrency;

	public GetCurrencyListRequest(boolean includeIrr) {
		this.includeIrr = includeIrr;
	}

	public GetCurrencyListRequest(String currentCurrency) {
		this.currentCurrency = currentCurrency;
	}

	@Override
	public Call getCall() {
		// For example, new GetCurrencyListRequest("EUR") leaves currentCurrency non-null and takes
		// the else branch. new GetCurrencyListRequest(true) leaves it null and sends
		// includeIrr=true. A null String argument also lands in the first branch, with includeIrr
		// at its default false.
		if(currentCurrency == null)
			return ServiceProvider.getProvider().getCurrencyList(includeIrr);
		else
			return ServiceProvider.getProvider().getCurrencyListWithCurrentCurrency(currentCurrency);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_CURRENCY_LIST;
	}
}
