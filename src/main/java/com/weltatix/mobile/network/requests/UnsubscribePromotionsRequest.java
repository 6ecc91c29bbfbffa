/*
 * Wraps one e-mail address; getCall passes this whole object to the provider's
 * unsubscribePromotion and getServiceMethod reports UNSUBSCRIBE_PROMOTIONS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Stops promotion e-mails to an address.
 */
public class UnsubscribePromotionsRequest extends BaseRequest
{
	private String email;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().unsubscribePromotion(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.UNSUBSCRIBE_PROMOTIONS;
	}

	public void setEmail(String email)
	{
		// No format check is done; the value is stored as given.
		this.email = email;
	}
}
