/*
 * Holds a PNR and a token, each set through its own setter, and getCall passes the whole object to
 * the provider's clearTerminal. The request reports RESUME_TOKEN as its service method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetClearTokenRequest extends BaseRequest {
	private String pnr;
	private String token;

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().clearTerminal(this);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.RESUME_TOKEN;
	}


	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
