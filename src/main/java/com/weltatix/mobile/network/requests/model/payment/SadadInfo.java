/*
 * Payment request type carrying just the copied base payment data.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class SadadInfo extends BasePaymentInfo {

    public SadadInfo(BasePaymentInfo baseInfo) {
        super(baseInfo);
    }

}
