/*
 * Mile payment request holding only the copied base payment data.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class MilePaymentInfo extends BasePaymentInfo {
    public MilePaymentInfo(BasePaymentInfo baseInfo) {
        super(baseInfo);
    }
}
