/*
 * Wraps the result of creating a profile, together with a flag telling whether a promo code is
 * available.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYCreateProfileInfo implements Serializable
{
	private THYCreateProfileResponse createProfileResponse;
	private boolean promoCodeAvailable;
	
	public THYCreateProfileResponse getCreateProfileResponse()
	{
		return createProfileResponse;
	}

	public boolean isPromoCodeAvailable()
	{
		return promoCodeAvailable;
	}
}
