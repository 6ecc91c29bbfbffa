/*
 * Base payment data plus a selected bank id and an explicit country.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class IdealInfo extends BasePaymentInfo {

    private String idealBankId;

    public IdealInfo(BasePaymentInfo baseInfo, String bankId, String country) {
        super(baseInfo);
        idealBankId = bankId;
        // Runs after super, so it replaces the phone-derived country, even with null.
        setBasePaymentInfoCountry(country);
    }
}
