/*
 * Wraps one payment info item and a card-validation flag. getCall sends the instance through the
 * provider's savePaymentPreference, tagged SAVE_PAYMENT_PREFERENCES.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;

import retrofit2.Call;

public class SavePaymentPreferenceRequest extends BaseRequest
{
	private THYPreferencesPaymentInfoItem paymentInfo;
	/**
	 * A primitive boolean, so it is false unless setValidateCard(true) is called and can never be
	 * null.
	 */
	private boolean validateCard;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().savePaymentPreference(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SAVE_PAYMENT_PREFERENCES;
	}

	public THYPreferencesPaymentInfoItem getPaymentInfo() {
		return paymentInfo;
	}

	public void setPaymentInfo(THYPreferencesPaymentInfoItem paymentInfo)
	{
		this.paymentInfo = paymentInfo;
	}

	public void setValidateCard(boolean validateCard)
	{
		this.validateCard = validateCard;
	}
}
