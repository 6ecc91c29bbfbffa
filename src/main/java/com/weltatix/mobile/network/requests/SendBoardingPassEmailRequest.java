/*
 * Adds an email address to the shared boarding-pass request fields. getCall sends it through the
 * provider's sendBoardingPassEmail, tagged SEND_BOARDING_PASS_EMAIL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class SendBoardingPassEmailRequest extends BaseSendBoardingPassRequest
{
	/**
	 * Not validated here, so any string, null included, is kept.
	 */
	private String email;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().sendBoardingPassEmail(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SEND_BOARDING_PASS_EMAIL;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

}
