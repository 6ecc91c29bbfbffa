/*
 * Adds a phone number, held as an msisdn string, to the shared boarding-pass request fields.
 * getCall uses the provider's sendBoardingPassSMS, tagged SEND_BOARDING_PASS_SMS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class SendBoardingPassSMSRequest extends BaseSendBoardingPassRequest
{
	/**
	 * Kept exactly as given, with no formatting or check.
	 */
	private String msisdn;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().sendBoardingPassSMS(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SEND_BOARDING_PASS_SMS;
	}

	public void setMsisdn(String msisdn)
	{
		this.msisdn = msisdn;
	}
}
