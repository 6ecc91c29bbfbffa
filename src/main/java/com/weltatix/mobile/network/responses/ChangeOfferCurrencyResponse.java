/*
 * Adds nothing to BaseOffersResponse; callers read its offers info through getResultInfo.
 */
package com.weltatix.mobile.network.responses;

public class ChangeOfferCurrencyResponse extends BaseOffersResponse {
}
