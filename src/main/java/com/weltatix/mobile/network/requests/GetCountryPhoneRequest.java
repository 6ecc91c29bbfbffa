/*
 * Asks the provider for phone codes under the GET_LANGUAGE_CODES method tag. A language code can
 * be stored and read back.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetCountryPhoneRequest extends BaseRequest {

	private String languageCode;

	public GetCountryPhoneRequest() {
	}


	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * getPhoneCodes gets no arguments, so languageCode does not reach this call.
	 */
	@Override
	public Call getCall() {
			return ServiceProvider.getProvider().getPhoneCodes();
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_LANGUAGE_CODES;
	}
}
