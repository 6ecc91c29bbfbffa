/*
 * Serializable holder for one card value that Gson writes under the JSON key cardNumber.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenRequest implements Serializable
{
	public TokenRequest(String tokenCardName)
	{
		this.tokenCardName = tokenCardName;
	}

	/**
	 * Gson uses the annotation, so the Java field tokenCardName appears in JSON as "cardNumber".
	 */
	@SerializedName(value = "cardNumber")
	public String tokenCardName;
}
