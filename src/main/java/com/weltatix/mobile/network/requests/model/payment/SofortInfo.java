/*
 * Base payment data whose country is replaced by the given code after copying, even when that code
 * is null.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class SofortInfo extends BasePaymentInfo {

    public SofortInfo(BasePaymentInfo baseInfo, String countryCode) {
        super(baseInfo);
        setBasePaymentInfoCountry(countryCode);
    }
}
