/*
 * Builds the check-price request: callers fill the base fare and the domestic flag through
 * setters, then getCall passes the whole object to the provider's getCheckPrice. getServiceMethod
 * tags the request as CHECK_PRICE.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYFare;

import retrofit2.Call;

public class GetCheckPriceRequest extends BaseRequest {
	/**
	 * Only setBaseFare writes this field and nothing here reads it, so it travels inside the
	 * object handed over in getCall.
	 */
	private THYFare baseFare;
	private boolean domestic;

	public GetCheckPriceRequest() {
	}

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getCheckPrice(this);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.CHECK_PRICE;
	}

	public void setBaseFare(THYFare baseFare) {
		this.baseFare = baseFare;
	}

	public boolean isDomestic() {
		return domestic;
	}

	public void setDomestic(boolean domestic) {
		this.domestic = domestic;
	}
}
