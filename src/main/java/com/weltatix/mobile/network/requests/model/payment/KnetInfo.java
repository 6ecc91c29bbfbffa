/*
 * Payment request type carrying only the copied base payment data.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class KnetInfo extends BasePaymentInfo {

    public KnetInfo(BasePaymentInfo baseInfo) {
        super(baseInfo);
    }
}
