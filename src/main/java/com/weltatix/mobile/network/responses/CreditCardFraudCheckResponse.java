/*
 * Adds nothing to BasePaymentResponse; callers read its result through the inherited
 * getResultInfo.
 */
package com.weltatix.mobile.network.responses;

public class CreditCardFraudCheckResponse extends BasePaymentResponse {

}
