/*
 * Carries a payment info item and an optional validation flag. getCall sends it through the
 * provider's updateCardPreference, tagged UPDATE_CARD_PREFERENCES.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;

import retrofit2.Call;

public class UpdateCardPreferenceRequest extends BaseRequest
{
	private THYPreferencesPaymentInfoItem paymentInfo;
	/**
	 * A boxed Boolean, so unlike a primitive it stays null when never set and can be set to null.
	 */
	private Boolean validateCard;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().updateCardPreference(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.UPDATE_CARD_PREFERENCES;
	}

	public void setPaymentInfo(THYPreferencesPaymentInfoItem paymentInfo)
	{
		this.paymentInfo = paymentInfo;
	}

	public void setValidateCard(Boolean validateCard)
	{
		this.validateCard = validateCard;
	}
}
