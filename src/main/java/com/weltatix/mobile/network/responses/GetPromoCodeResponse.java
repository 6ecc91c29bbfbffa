/*
 * Promo code validation result, exposed without a setter.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYValidatePromoInfo;

public class GetPromoCodeResponse extends BaseResponse {
	   /**
	    * Without this annotation, Gson would look for the key validatePromoInfo and leave the
	    * field null.
	    */
	   @SerializedName("resultInfo")
	    private THYValidatePromoInfo validatePromoInfo;

	    public THYValidatePromoInfo getValidatePromoInfo() {
	        return validatePromoInfo;
	    }
}
