/*
 * Klarna payment request: the shared base payment data plus a billing info object stored as given.
 */
package com.weltatix.mobile.network.requests.model.payment;

import com.weltatix.mobile.network.requests.model.THYBillingInfo;

public class KlarnaInfo extends BasePaymentInfo {

    private THYBillingInfo billingInfo;

    public KlarnaInfo(BasePaymentInfo baseInfo, THYBillingInfo billingInfo) {
        super(baseInfo);
        this.billingInfo = billingInfo;
    }

}
