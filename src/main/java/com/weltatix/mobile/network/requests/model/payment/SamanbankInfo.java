/*
 * Payment request type with only the copied base payment data.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class SamanbankInfo extends BasePaymentInfo {

    public SamanbankInfo(BasePaymentInfo baseInfo) {
        super(baseInfo);
    }
}
