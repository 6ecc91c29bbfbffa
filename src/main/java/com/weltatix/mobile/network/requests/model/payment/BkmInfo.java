/*
 * Payment request type holding only the copied base payment data.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class BkmInfo extends BasePaymentInfo {

    public BkmInfo(BasePaymentInfo baseInfo) {
        super(baseInfo);
    }
}
